// Stand-in for Fabric: the server's lifecycle events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ServerLifecycleEvents {
    /** A server, the integrated one included, is starting. */
    public static final Event<ServerStarting> SERVER_STARTING = new Event<>(listeners -> server -> listeners.forEach(listener -> listener.onServerStarting(server)));

    /** The game's server is not stood in for: listeners get whatever the host hands them. */
    public interface ServerStarting {
        void onServerStarting(Object server);
    }
}
