package com.solnoza;

import com.solnoza.stubs.Launcher;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;

/** Boots the mod once per test run through its entrypoints, as the launcher does; builds tracks in stand-in worlds. */
public abstract class ModTest {
    static {
        // Runs once, before any test class that extends this one. The config directory must point
        // at a fresh temporary folder before initializing, so boot writes solnoza.json there.
        try {
            FabricLoader.getInstance().setConfigDir(Files.createTempDirectory("solnoza-config"));
            Launcher.initialize();
        } catch (Exception e) {
            // If boot fails, every test class fails to load instead of running against a
            // half-registered mod.
            throw new ExceptionInInitializerError(e);
        }
    }

    protected static BlockState rail(Block rail, RailShape shape) {
        // The rail must be a BaseRailBlock; any other block throws ClassCastException here.
        return rail.defaultBlockState().setValue(((BaseRailBlock) rail).getShapeProperty(), shape);
    }

    /** An east-west line of {@code rail} at y 1 from x 0, over stone or over gravel layers, powered from beside. */
    protected static ServerLevel track(Block rail, int length, int gravelLayers, boolean powered) {
        ServerLevel level = new ServerLevel(false);
        for (int x = 0; x < length; x++) {
            // 0 layers puts stone under the rail, 1 puts gravel directly under it, and 2 adds a
            // second gravel block below that. Values above 2 act like 2.
            level.setBlock(new BlockPos(x, 0, 0), (gravelLayers > 0 ? Blocks.GRAVEL : Blocks.STONE).defaultBlockState());
            if (gravelLayers > 1) {
                level.setBlock(new BlockPos(x, -1, 0), Blocks.GRAVEL.defaultBlockState());
            }
            if (powered) {
                // A redstone block at z 1 beside every rail powers the whole line.
                level.setBlock(new BlockPos(x, 1, 1), Blocks.REDSTONE_BLOCK.defaultBlockState());
            }
            level.setBlock(new BlockPos(x, 1, 0), rail(rail, RailShape.EAST_WEST));
        }
        return level;
    }

    /** A cart of {@code type} on the rail at x 0, heading east at {@code speed}. */
    protected static AbstractMinecart cart(ServerLevel level, EntityType<? extends AbstractMinecart> type, double speed) {
        AbstractMinecart cart = AbstractMinecart.spawnOnRail(type, level, new BlockPos(0, 1, 0));
        cart.setDeltaMovement(speed, 0, 0);
        return cart;
    }

    protected static double speedAfter(AbstractMinecart cart, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ((ServerLevel) cart.level()).tick();
        }
        // Horizontal speed only, in blocks per tick.
        return cart.getDeltaMovement().horizontalDistance();
    }
}
