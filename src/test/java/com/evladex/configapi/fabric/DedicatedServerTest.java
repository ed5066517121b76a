/*
 * Checks that, on the dedicated-server side, a server config picks up a value written to its file
 * once the server-starting event fires. The side is set before the mod initializes and the file is
 * written before the event, so the assertion expects the file's 2 rather than the default 1.
 */
package com.evladex.configapi.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own, launched as a dedicated server, where the client's classes can't be loaded. */
class DedicatedServerTest {
    @Test
    void aDedicatedServerStartsAndLoadsItsConfigs() throws IOException {
        FabricLoader.getInstance().setEnvironmentType(EnvType.SERVER);
        new ConfigAPIFabric().onInitialize();
        Config server = new Config("dedicated", Config.ConfigType.SERVER);
        ConfigValue<Integer> value = new ConfigValue<>(server, List.of("value"), 1, Integer::valueOf);
        Files.writeString(server.getConfigFile().toPath(), "value = 2\n");

        // No server object is passed, so every listener receives null.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(null);
        assertEquals(2, value.getValue());
    }
}
