// Stand-in for Fabric Loader / Fabric API (not FabricMC's code): only what Solnoza calls, written from its callers.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

/** A kind of data attached to entities: saved with its codec when persistent, kept through death when asked. */
public record AttachmentType<A>(Identifier identifier, Codec<A> persistenceCodec, boolean copyOnDeath) {
}
