// Stand-in for Fabric Loader / Fabric API (not FabricMC's code): only what Solnoza calls, written from its callers.
package net.fabricmc.fabric.api.networking.v1;

/** Sends packets to the other side; the stand-in has no network, so nothing is sent. */
public interface PacketSender {
}
