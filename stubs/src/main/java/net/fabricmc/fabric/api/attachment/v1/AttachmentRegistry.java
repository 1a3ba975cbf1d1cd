// Stand-in for Fabric Loader / Fabric API (not FabricMC's code): only what Solnoza calls, written from its callers.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    private static final List<AttachmentType<?>> REGISTERED = new ArrayList<>();

    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> createPersistent(Identifier id, Codec<A> codec) {
        return AttachmentRegistry.<A>builder().persistent(codec).buildAndRegister(id);
    }

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    /** Host side: every registered type, for loading saved entities. */
    public static List<AttachmentType<?>> registered() {
        return REGISTERED;
    }

    public static final class Builder<A> {
        private Codec<A> codec;
        private boolean copyOnDeath;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        public AttachmentType<A> buildAndRegister(Identifier id) {
            AttachmentType<A> type = new AttachmentType<>(id, codec, copyOnDeath);
            // This stub adds a second type under an identifier that is already registered, whereas
            // Fabric API throws on such a duplicate registration.
            REGISTERED.add(type);
            return type;
        }
    }
}
