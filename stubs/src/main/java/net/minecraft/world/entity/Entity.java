// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    public boolean hurtMarked;
    /** Fabric's data attachments, which Fabric API adds to every entity. */
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    /**
     * This is empty in the stub, whereas Minecraft's Entity.tick runs baseTick, so a subclass that
     * calls super.tick() gets none of that work here.
     */
    public void tick() {
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Only sets the flag, whereas the game's discard goes through remove with a DISCARDED reason.
     */
    public void discard() {
        removed = true;
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        // Unlike the game, an empty stack still spawns an item entity here, and no default pickup
        // delay is set.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) {
        return (A) attachments.get(type);
    }

    public <A> A setAttached(AttachmentType<A> type, A value) {
        @SuppressWarnings("unchecked")
        A old = (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
        return old;
    }

    public <A> A removeAttached(AttachmentType<A> type) {
        return setAttached(type, null);
    }

    /** Host side: copies the attachments that survive death (all of them when {@code everything}). */
    protected void copyAttachmentsFrom(Entity old, boolean everything) {
        old.attachments.forEach((type, value) -> {
            if (everything || type.copyOnDeath()) {
                attachments.put(type, value);
            }
        });
    }

    /** Host side: saves the persistent attachments, as Fabric does in the entity's saved data. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveWithoutId(ValueOutput output) {
        // Only attachments are written, whereas the game's saveWithoutId also stores position,
        // motion, rotation and other entity data.
        attachments.forEach((type, value) -> {
            if (type.persistenceCodec() != null) {
                output.store("fabric:attachments/" + type.identifier(), (com.mojang.serialization.Codec) type.persistenceCodec(), value);
            }
        });
    }

    /** Host side: loads the persistent attachments that {@link #saveWithoutId} saved. */
    public void load(ValueInput input) {
        for (AttachmentType<?> type : net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry.registered()) {
            if (type.persistenceCodec() != null) {
                input.read("fabric:attachments/" + type.identifier(), type.persistenceCodec())
                        .ifPresent(value -> attachments.put(type, value));
            }
        }
    }
}
