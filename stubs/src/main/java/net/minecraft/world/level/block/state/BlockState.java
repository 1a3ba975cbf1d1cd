// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState extends StateHolder<Block, BlockState> {
    private static final Map<Identifier, Set<Identifier>> BLOCK_TAGS = new ConcurrentHashMap<>();

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    @Override
    protected BlockState create(Map<Property<?>, Comparable<?>> values) {
        return new BlockState(owner, values);
    }

    public Block getBlock() {
        return owner;
    }

    public boolean isAir() {
        // Only the plain air block counts as air in this stub, while in Minecraft cave air and
        // void air are air too.
        return owner == net.minecraft.world.level.block.Blocks.AIR;
    }

    /** Block tags come from {@code data/<namespace>/tags/block/<path>.json} on the classpath. */
    public boolean is(TagKey<Block> tag) {
        return tagMembers(tag.location()).contains(BuiltInRegistries.BLOCK.getKey(owner));
    }

    private static Set<Identifier> tagMembers(Identifier tag) {
        // Tags are read from classpath JSON on first use, cached for the rest of the run, and
        // nested tags are expanded by recursion, instead of being bound from loaded data packs as
        // in Minecraft; entries written as objects, which Minecraft accepts, are not handled here.
        return BLOCK_TAGS.computeIfAbsent(tag, id -> {
            Set<Identifier> members = new HashSet<>();
            String path = "data/" + id.getNamespace() + "/tags/block/" + id.getPath() + ".json";
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
                if (in != null) {
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonArray("values")) {
                        String entry = value.getAsString();
                        if (entry.startsWith("#")) {
                            members.addAll(tagMembers(Identifier.parse(entry.substring(1))));
                        } else {
                            members.add(Identifier.parse(entry));
                        }
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return members;
        });
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        owner.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock) {
        // The orientation is always null and movedByPiston always false in this stub, whereas
        // Minecraft's method takes both from its caller.
        owner.neighborChanged(this, level, pos, neighborBlock, null, false);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier applier, boolean intersects) {
        owner.entityInside(this, level, pos, entity, applier, intersects);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
        owner.tick(this, level, pos, random);
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public boolean hasAnalogOutputSignal() {
        return owner.hasAnalogOutputSignal(this);
    }

    public int getAnalogOutputSignal(Level level, BlockPos pos, Direction direction) {
        return owner.getAnalogOutputSignal(this, level, pos, direction);
    }
}
