// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.server;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class MinecraftServer {

    /** Host side: a player joins; once the connection is ready Fabric's JOIN event fires. */
    public ServerGamePacketListenerImpl joinPlayer(ServerPlayer player) {
        ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, new PacketSender() {
        }, this);
        return connection;
    }
}
