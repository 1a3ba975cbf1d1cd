package com.solnoza.guide;

import net.minecraft.world.item.WrittenBookItem;

/** The guide book: opens the written book that its {@code WRITTEN_BOOK_CONTENT} holds. */
public class GuideBookItem extends WrittenBookItem {

    public GuideBookItem(final Properties properties) {
        super(properties);
    }
}
