/*
 * Checks what the one boot in ModTest's static block leaves behind: the listed blocks, items,
 * entity types and block entities under the solnoza namespace, and the config file on disk.
 */
package com.solnoza;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solnoza.junction.ModJunction;
import com.solnoza.station.ModStation;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class BootTest extends ModTest {

    @Test
    void entrypointsRegisterEverythingAndWriteTheConfig() {
        // Each rail and the station must exist both as a block and as an item under the same id;
        // the id is the failure message, so a failure names what is missing.
        for (String id : new String[] {"high_speed_rail", "wooden_rail", "copper_powered_rail", "junction_rail", "station"}) {
            assertNotNull(BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("solnoza", id)), id);
            assertNotNull(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("solnoza", id)), id);
        }
        // Each cart tier needs both an entity type and an item of the same id.
        for (String id : new String[] {"golden_minecart", "wooden_minecart", "diamond_minecart", "netherite_minecart"}) {
            assertNotNull(BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("solnoza", id)), id);
            assertNotNull(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("solnoza", id)), id);
        }
        assertNotNull(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("solnoza", "destination_tag")));
        assertNotNull(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("solnoza", "guide_book")));
        // isValid checks that each block-entity type accepts its block's default state, tying the
        // block entity to its block.
        assertTrue(ModStation.STATION_BLOCK_ENTITY.isValid(ModStation.STATION.defaultBlockState()));
        assertTrue(ModJunction.JUNCTION_RAIL_BLOCK_ENTITY.isValid(ModJunction.JUNCTION_RAIL.defaultBlockState()));
        // The file is looked for in the temporary config directory that ModTest sets before
        // booting, so writing it counts as part of boot.
        assertTrue(Files.isRegularFile(FabricLoader.getInstance().getConfigDir().resolve("solnoza.json")));
    }
}
