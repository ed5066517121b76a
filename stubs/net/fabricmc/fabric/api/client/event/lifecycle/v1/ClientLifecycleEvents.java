// Stand-in for Fabric: the client's lifecycle events. A client-only class: on a dedicated server it can't be loaded.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public final class ClientLifecycleEvents {
    static {
        if (FabricLoader.getInstance().getEnvironmentType() != EnvType.CLIENT) throw new IllegalStateException("Cannot load the client-only class ClientLifecycleEvents on a dedicated server");
    }

    /** The client has started. */
    public static final Event<ClientStarted> CLIENT_STARTED = new Event<>(listeners -> client -> listeners.forEach(listener -> listener.onClientStarted(client)));

    public interface ClientStarted {
        void onClientStarted(class_310 client);
    }
}
