/*
 * Tests that Config writes and reads real TOML files in the config folder, and that the
 * client-start and server-starting events load only configs of their own type. Each test uses its
 * own mod id so that files and tracker entries don't clash. The tracker is shared, so an event
 * also reloads configs that other tests made.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.config.ConfigValueTypes.NumberValue;
import com.evladex.configapi.fabric.ConfigAPIFabric;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * An enum default makes the value add an "Allowed Values" comment, and the value is saved by
     * name.
     */
    enum Mode { FAST, FANCY }

    @BeforeAll
    static void initialise() {
        new ConfigAPIFabric().onInitialize();
    }

    private static String file(Config config) throws IOException {
        return Files.readString(config.getConfigFile().toPath());
    }

    @Test
    void eachSideLoadsOnlyItsOwnConfigs() throws IOException {
        Config client = new Config("sides", Config.ConfigType.CLIENT);
        ConfigValue<Integer> clientValue = new ConfigValue<>(client, List.of("value"), 1, Integer::valueOf);
        Config server = new Config("sides", Config.ConfigType.SERVER);
        ConfigValue<Integer> serverValue = new ConfigValue<>(server, List.of("value"), 1, Integer::valueOf);
        // The files are written directly, so the values can only change by loading.
        Files.writeString(client.getConfigFile().toPath(), "value = 2\n");
        Files.writeString(server.getConfigFile().toPath(), "value = 3\n");

        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(class_310.method_1551());
        assertEquals(2, clientValue.getValue());
        assertEquals(1, serverValue.getValue());

        // The client file changes before the server starts, but the client value stays 2, since
        // only SERVER configs load then.
        Files.writeString(client.getConfigFile().toPath(), "value = 4\n");
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(null);
        assertEquals(3, serverValue.getValue());
        assertEquals(2, clientValue.getValue());
    }

    @Test
    void everyKindOfValueSavesAndLoadsBack() throws IOException {
        Config config = new Config("kinds", Config.ConfigType.CLIENT);
        ConfigValue<Boolean> flag = new ConfigValue<>(config, List.of("flag"), false, Boolean::parseBoolean, "A flag.");
        // The paths have different depths, so the file gets both a [general] and a [general.inner]
        // table.
        NumberValue<Integer> number = new NumberValue<>(config, List.of("general", "number"), 5, 0, 10, Integer::valueOf);
        ConfigValue<String> text = new ConfigValue<>(config, List.of("general", "inner", "text"), "a", value -> value);
        ConfigValue<Mode> mode = new ConfigValue<>(config, List.of("general", "inner", "mode"), Mode.FAST, Mode::valueOf);
        ConfigValue<List<?>> list = new ConfigValue<>(config, List.of("general", "inner", "list"), List.of("x"), value -> List.of(value.split(", ")));

        flag.setValue(true);
        number.setValue(7);
        text.setValue("b");
        mode.setValue(Mode.FANCY);
        list.setValue(List.of("y", "z"));
        String saved = file(config);
        // save puts a space before each comment line, which gives "# A flag.".
        assertTrue(saved.contains("# A flag.\nflag = true"), saved);
        assertTrue(saved.contains("[general.inner]"), saved);
        assertTrue(saved.contains("# Allowed Values: FAST, FANCY"), saved);
        assertTrue(saved.contains("mode = \"FANCY\""), saved);
        assertTrue(saved.contains("list = [\"y\", \"z\"]"), saved);

        // set does not save, so the file still holds the edited values, and load has to bring them
        // back.
        config.getConfigData().getConfigValues().values().forEach(value -> value.set(value.getDefaultValue()));
        config.load();
        assertEquals(List.of(true, 7, "b", Mode.FANCY, List.of("y", "z")),
                List.of(flag.getValue(), number.getValue(), text.getValue(), mode.getValue(), list.getValue()));
    }

    @Test
    void badValuesKeepTheirDefaultsAndAMissingFileIsWritten() throws IOException {
        Config config = new Config("bad", Config.ConfigType.CLIENT);
        NumberValue<Integer> ranged = new NumberValue<>(config, List.of("ranged"), 5, 0, 10, Integer::valueOf);
        ConfigValue<Integer> number = new ConfigValue<>(config, List.of("number"), 1, Integer::valueOf);
        ConfigValue<Mode> mode = new ConfigValue<>(config, List.of("mode"), Mode.FAST, Mode::valueOf);
        // Each entry fails in a different way: 11 is outside 0 to 10, "one" fails Integer.valueOf,
        // and "SLOW" makes Mode.valueOf throw IllegalArgumentException. read catches each of these
        // and keeps the default.
        Files.writeString(config.getConfigFile().toPath(), "ranged = 11\nnumber = \"one\"\nmode = \"SLOW\"\n");

        config.load();
        assertEquals(List.of(5, 1, Mode.FAST), List.of(ranged.getValue(), number.getValue(), mode.getValue()));

        Files.delete(config.getConfigFile().toPath());
        // A missing file makes load write the defaults.
        config.load();
        assertTrue(file(config).contains("ranged = 5"));
    }

    @Test
    void editsAndResetsReachTheFileAtOnce() throws IOException {
        Config config = new Config("edits", Config.ConfigType.CLIENT);
        new ConfigValue<>(config, List.of("general", "number"), 1, Integer::valueOf);
        assertTrue(config.allConfigsOnDefault());

        // The key is "number", not "general.number", because values are keyed by the last element
        // of their path.
        config.setValue("number", 9);
        assertFalse(config.allConfigsOnDefault());
        assertTrue(file(config).contains("number = 9"));

        config.resetAllConfigs();
        assertTrue(config.allConfigsOnDefault());
        assertTrue(file(config).contains("number = 1"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void aListEditedInPlaceLeavesItsDefault() {
        Config config = new Config("lists", Config.ConfigType.CLIENT);
        // The default is a mutable list, to show that edits never reach it.
        ConfigValue<List<?>> list = new ConfigValue<>(config, List.of("list"), new ArrayList<>(List.of("x")), value -> List.of(value.split(", ")));

        // The held list is the value's own copy, so adding "y" leaves the default alone.
        List<Object> held = (List<Object>) config.getValue("list");
        held.add("y");
        config.setValue("list", held);
        // The reset copies the default into a fresh list, so adding "z" changes only the value.
        config.resetAllConfigs();
        ((List<Object>) config.getValue("list")).add("z");

        assertEquals(List.of("x"), list.getDefaultValue());
        assertEquals(List.of("x", "z"), list.getValue());
    }
}
