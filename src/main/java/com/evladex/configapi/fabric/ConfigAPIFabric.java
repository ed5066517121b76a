package com.evladex.configapi.fabric;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;

public class ConfigAPIFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        ConfigAPI.init();
        // This only registers listeners; configs load later, once the client has started or a
        // server is starting.
        onSetup();
    }

    private void onSetup() {
        // Each side loads only its own config type. The client's events exist only on the client, not on a dedicated
        // server.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            ClientLifecycleEvents.CLIENT_STARTED.register(client -> ConfigTracker.get().loadConfigsForType(Config.ConfigType.CLIENT));
        }
        ServerLifecycleEvents.SERVER_STARTING.register(server -> ConfigTracker.get().loadConfigsForType(Config.ConfigType.SERVER));
    }
}
