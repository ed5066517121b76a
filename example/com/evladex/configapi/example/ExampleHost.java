package com.evladex.configapi.example;

import com.electronwill.nightconfig.json.JsonFormat;
import com.evladex.configapi.client.screen.ConfigTypeSelectionScreen;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.config.ConfigValueTypes.NumberValue;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Comparator;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4280;

/**
 * An example host. It does the part of the game and of Fabric Loader that the mod needs, and no more: it loads the mod
 * from fabric.mod.json, declares an example mod's configs as a mod that uses the library would, starts the client and
 * a server, and shows the example mod's config list. Then it reads commands from standard input, one a line:
 * "click X Y [BUTTON]", "type TEXT" and "key CODE" (256 Escape, 257 Enter, 259 Backspace). After each it prints the
 * screen, a drawn text or texture a line, top to bottom, and the row selected in a list, then what it did itself.
 */
public class ExampleHost {
    public enum GraphicsMode { FAST, FANCY, FABULOUS }

    public static void main(String[] args) throws Exception {
        // Fabric Loader makes each main entry point that fabric.mod.json names and initialises it.
        try (InputStream modJson = ExampleHost.class.getResourceAsStream("/fabric.mod.json")) {
            List<String> mainEntryPoints = JsonFormat.minimalInstance().createParser().parse(modJson).get("entrypoints.main");
            for (String entryPoint : mainEntryPoints) {
                ((ModInitializer) Class.forName(entryPoint).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }

        declareExampleModConfigs();

        class_310 client = class_310.method_1551();
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
        // A world opens: its integrated server starts.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(null);

        client.method_1507(new ConfigTypeSelectionScreen(null, class_2561.method_43470("Example Mod"), ConfigTracker.get().getConfigs("examplemod")));

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        int mouseX = 0;
        int mouseY = 0;
        printScreen(client, mouseX, mouseY);

        for (String line; client.screen != null && (line = input.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] words = line.trim().split(" +");

            switch (words[0]) {
                case "click" -> {
                    mouseX = Integer.parseInt(words[1]);
                    mouseY = Integer.parseInt(words[2]);
                    client.screen.method_25402(mouseX, mouseY, words.length > 3 ? Integer.parseInt(words[3]) : 0);
                }
                case "type" -> line.replaceFirst("^\\s*type ?", "").chars().forEach(character -> client.screen.method_25400((char) character, 0));
                case "key" -> client.screen.method_25404(Integer.parseInt(words[1]), 0, 0);
                default -> System.out.println("Commands: click X Y [BUTTON], type TEXT, key CODE");
            }

            if (client.screen != null) printScreen(client, mouseX, mouseY);
            client.openedFiles.forEach(file -> System.out.println("The host opened " + file));
            client.openedFiles.clear();
        }
    }

    /** What the example mod declares: a client config with categories and a small server config. */
    private static void declareExampleModConfigs() {
        Config client = new Config("examplemod", Config.ConfigType.CLIENT);
        new ConfigValue<>(client, List.of("showHud"), true, Boolean::parseBoolean, "Whether the HUD is shown.");
        new NumberValue<>(client, List.of("renderDistance"), 12, 2, 32, Integer::valueOf, "How many chunks away the world is drawn.");
        new ConfigValue<>(client, List.of("graphics", "graphicsMode"), GraphicsMode.FANCY, GraphicsMode::valueOf, "How the world is drawn.");
        new ConfigValue<>(client, List.of("graphics", "brightness"), 0.5, Double::valueOf, "How bright the world is.");
        new ConfigValue<>(client, List.of("graphics", "chat", "welcomeMessage"), "Hello!", text -> text, "Shown when you join a world.");
        new ConfigValue<List<?>>(client, List.of("graphics", "chat", "mutedPlayers"), List.of("Steve", "Alex"), text -> List.of(text.split(", ")), "Players whose messages are hidden.");
        new ConfigValue<List<?>>(client, List.of("graphics", "chat", "hiddenChannels"), List.of(1, 2), text -> Arrays.stream(text.split(", ")).map(Integer::valueOf).toList(), "Chat channels that are hidden.");

        Config server = new Config("examplemod", Config.ConfigType.SERVER);
        new NumberValue<>(server, List.of("maxPlayers"), 20, 1, 100, Integer::valueOf, "How many players may join.");
    }

    /**
     * Draws a frame and prints it. A frame is drawn once before, as the game draws many a second: some widgets take
     * their state from the frame before.
     */
    private static void printScreen(class_310 client, int mouseX, int mouseY) {
        client.screen.renderFrame(new class_332(), mouseX, mouseY);
        class_332 graphics = new class_332();
        client.screen.renderFrame(graphics, mouseX, mouseY);

        System.out.println("---- " + client.screen.getClass().getSimpleName() + ", mouse at " + mouseX + " " + mouseY);
        graphics.texts.stream().sorted(Comparator.comparingInt(class_332.DrawnText::y).thenComparingInt(class_332.DrawnText::x))
                .forEach(text -> System.out.printf("%4d %4d  %s%s%n", text.x(), text.y(), text.text(),
                        text.colour() == 0xFFFFFF ? "" : String.format("  (#%06X)", text.colour())));
        // As the game narrates it, the row selected in a list.
        client.screen.method_25396().forEach(child -> {
            if (child instanceof class_4280<?> list && list.method_25334() != null) System.out.println("Selected: " + list.method_25334().method_37006().getString());
        });
    }
}
