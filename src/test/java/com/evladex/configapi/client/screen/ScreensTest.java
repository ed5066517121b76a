/*
 * Drives the config screens through the client object as a player would, and checks both what each
 * frame draws and what ends up stored. The helpers draw a fresh frame into a class_332 and find a
 * text by its string. A click by text lands one pixel inside where that text was drawn. Each test
 * makes its configs under its own mod id, so the shared tracker and the config folder keep the
 * tests apart. The fixed x positions are the columns of a value row that the tests click for
 * reset, edit and the value's widget.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.config.ConfigValueTypes.NumberValue;
import com.evladex.configapi.fabric.ConfigAPIFabric;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each screen's job, used as a player would: clicks where things are drawn, typed text and keys.
 */
class ScreensTest {
    /**
     * There are two constants, so one click on the cycle button moves FAST to FANCY.
     */
    enum Mode { FAST, FANCY }

    private static final class_310 CLIENT = class_310.method_1551();
    /**
     * An empty screen that the others return to; tests compare it by identity.
     */
    private static final class_437 PARENT = new class_437(class_2561.method_43470("Parent")) {
    };
    private static final int RESET_X = 546;
    private static final int EDIT_X = 426;
    private static final int WIDGET_X = 450;
    /**
     * The last mouse position, used for every frame, so hover states follow the latest click.
     */
    private int mouseX;
    private int mouseY;

    @BeforeAll
    static void initialise() {
        // Runs the mod's Fabric initialiser once for the class, as the loader would.
        new ConfigAPIFabric().onInitialize();
    }

    /** A value of each kind at the top level, then one in a category and one in a category below that. */
    private static Config valuesConfig(String modId) {
        // Keys must differ across categories, because ConfigData keys each value by the last
        // element of its path alone.
        Config config = new Config(modId, Config.ConfigType.CLIENT);
        new ConfigValue<>(config, List.of("enabled"), true, Boolean::parseBoolean, "On or off.");
        new NumberValue<>(config, List.of("count"), 5, 0, 10, Integer::valueOf);
        new ConfigValue<>(config, List.of("name"), "a", text -> text);
        new ConfigValue<>(config, List.of("mode"), Mode.FAST, Mode::valueOf);
        new ConfigValue<List<?>>(config, List.of("items"), List.of("x", "y"), text -> List.of(text.split(", ")));
        new ConfigValue<List<?>>(config, List.of("numbers"), List.of(1, 2), text -> Arrays.stream(text.split(", ")).map(Integer::valueOf).toList());
        new ConfigValue<>(config, List.of("general", "speed"), 1.5, Double::valueOf);
        new ConfigValue<>(config, List.of("general", "inner", "deepValue"), 2.5, Double::valueOf);
        return config;
    }

    private List<class_332.DrawnText> frame() {
        class_332 graphics = new class_332();
        // Each call draws a new frame, so positions reflect the state after the latest input.
        CLIENT.screen.renderFrame(graphics, mouseX, mouseY);
        return graphics.texts;
    }

    private List<String> drawn() {
        return frame().stream().map(class_332.DrawnText::text).toList();
    }

    private class_332.DrawnText at(String text) {
        // Takes the first match in draw order, so a label drawn twice resolves to the earlier one.
        return frame().stream().filter(drawn -> drawn.text().equals(text)).findFirst().orElseThrow(() -> new AssertionError(text + " is not drawn"));
    }

    private void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        // Draws a frame at the click point first, because some widgets take their state from the
        // frame before.
        frame();
        CLIENT.screen.method_25402(x, y, 0);
    }

    private void click(String text) {
        class_332.DrawnText drawn = at(text);
        click(drawn.x() + 1, drawn.y() + 1);
    }

    private void type(String text) {
        // Each character is sent as a typed-character event with no modifiers.
        text.chars().forEach(character -> CLIENT.screen.method_25400((char) character, 0));
    }

    private void key(int keyCode, int times) {
        // For example, key(259, 2) sends Backspace twice.
        for (int i = 0; i < times; i++) CLIENT.screen.method_25404(keyCode, 0, 0);
    }

    @Test
    void configListOpensFilesModifiesAndResets() {
        Config client = new Config("listed", Config.ConfigType.CLIENT);
        NumberValue<Integer> count = new NumberValue<>(client, List.of("count"), 5, 0, 10, Integer::valueOf);
        Config server = new Config("listed", Config.ConfigType.SERVER);
        new ConfigValue<>(server, List.of("name"), "a", text -> text);
        server.getConfigFile().delete();
        CLIENT.openedFiles.clear();
        CLIENT.method_1507(new ConfigTypeSelectionScreen(PARENT, class_2561.method_43470("Listed"), ConfigTracker.get().getConfigs("listed")));
        assertTrue(drawn().containsAll(List.of("CLIENT", "listed-client.toml", "SERVER", "listed-server.toml")));

        // No row is selected yet, so no file is opened.
        click("Open Config File");
        assertTrue(CLIENT.openedFiles.isEmpty());
        click("SERVER");
        click("Open Config File");
        assertEquals(List.of(server.getConfigFile().getAbsoluteFile()), CLIENT.openedFiles);

        count.setValue(7);
        // The CLIENT row's reset sits 90 left of RESET_X; count goes from 7 back to 5.
        click(RESET_X - 90, at("CLIENT").y() + 2);
        assertEquals(5, count.getValue());

        click("Modify");
        // Modify then opens the client config's screen.
        assertTrue(CLIENT.screen instanceof ConfigScreen configScreen && configScreen.config == client);
        // Escape leaves the config screen and Done leaves the list, which returns to PARENT.
        key(256, 1);
        click("Done");
        assertSame(PARENT, CLIENT.screen);
    }

    @Test
    void valueScreenStoresEachKindOfValue() throws IOException {
        Config config = valuesConfig("values");
        String longText = "b".repeat(32);
        CLIENT.method_1507(new ConfigScreen(PARENT, "Values", class_2561.method_43473(), config, 0));

        click(WIDGET_X, at("Enabled").y());
        click(WIDGET_X, at("Count").y());
        // The cursor is at the end, so "5" becomes "50", which is outside 0 to 10 and is drawn red
        // without being stored.
        type("0");
        assertEquals(0xFF0000, at("50").colour());
        // Two Backspaces empty the box, and the stored count stays 5.
        key(259, 2);
        assertEquals(5, config.getValue("count"));
        type("7");
        assertEquals(0xFFFFFF, at("7").colour());
        click(WIDGET_X, at("Name").y());
        type(longText);
        click(WIDGET_X, at("Mode").y());
        // "x, y" is four characters, so four Backspaces clear it before the new list is typed.
        click(WIDGET_X, at("Items").y());
        key(259, 4);
        type("a, " + longText);
        click(WIDGET_X, at("Numbers").y());
        key(259, 1);
        // "1, " plus "3x" fails Integer.valueOf and is drawn red; one Backspace leaves "1, 3",
        // which is stored as [1, 3].
        type("3x");
        assertEquals(0xFF0000, at("1, 3x").colour());
        key(259, 1);

        assertEquals(List.of(false, 7, "a" + longText, Mode.FANCY, List.of("a", longText), List.of(1, 3)),
                List.of(config.getValue("enabled"), config.getValue("count"), config.getValue("name"), config.getValue("mode"), config.getValue("items"), config.getValue("numbers")));
        String file = Files.readString(config.getConfigFile().toPath());
        // The file is checked too, because every stored change is written at once and lists go out
        // as TOML arrays.
        assertTrue(file.contains("enabled = false") && file.contains("count = 7") && file.contains("items = [\"a\", \"" + longText + "\"]") && file.contains("numbers = [1, 3]"), file);

        click(RESET_X, at("Name").y());
        click(RESET_X, at("Count").y());
        assertEquals(List.of("a", 5), List.of(config.getValue("name"), config.getValue("count")));
        assertTrue(drawn().contains("5"));
    }

    @Test
    void categoriesOpenTheNextLevelAndSearchFiltersRows() {
        Config config = valuesConfig("categories");
        // A second "inner" category under "other" checks that general.inner shows only its own
        // values.
        new ConfigValue<>(config, List.of("other", "inner", "strayValue"), 1, Integer::valueOf);
        ConfigScreen top = new ConfigScreen(PARENT, "Categories", class_2561.method_43473(), config, 0);
        CLIENT.method_1507(top);
        assertFalse(drawn().contains("Deep Value"));

        click("general");
        click("inner");
        // The breadcrumb draws each level: CLIENT, ">", general, inner.
        assertTrue(drawn().containsAll(List.of("CLIENT", ">", "general", "inner", "Deep Value")));
        assertFalse(drawn().contains("Stray Value"));
        // Clicking CLIENT in the breadcrumb returns the very same top screen object.
        click("CLIENT");
        assertSame(top, CLIENT.screen);

        click("Search...");
        // The search ignores case: "COUNT" keeps the Count row and hides the categories with no
        // match.
        type("COUNT");
        List<String> found = drawn();
        assertTrue(found.contains("Count") && !found.contains("Name") && !found.contains("general"), found.toString());
        key(259, 5);
        type("deep");
        found = drawn();
        // "deep" keeps "general", since Deep Value lies two levels inside it.
        assertTrue(found.contains("general") && !found.contains("Count"), found.toString());
    }

    @Test
    void enumPickerStoresItsPickOnlyOnDone() {
        Config config = valuesConfig("enums");
        ConfigScreen screen = new ConfigScreen(PARENT, "Enums", class_2561.method_43473(), config, 0);
        CLIENT.method_1507(screen);

        click(EDIT_X, at("Mode").y());
        // The picker opens with the stored value selected.
        assertEquals(Mode.FAST, ((EnumConfigScreen<?>) CLIENT.screen).list.method_25334().value);
        click("FANCY");
        // Cancel returns to the config screen and drops the pick.
        click("Cancel");
        assertSame(screen, CLIENT.screen);
        assertEquals(Mode.FAST, config.getValue("mode"));

        click(EDIT_X, at("Mode").y());
        click("FANCY");
        click("Done");
        assertEquals(Mode.FANCY, config.getValue("mode"));

        click(EDIT_X, at("Mode").y());
        // Reopened with FANCY stored, the click at 471, 334 brings the pick back to the default
        // FAST.
        click(471, 334);
        assertEquals(Mode.FAST, ((EnumConfigScreen<?>) CLIENT.screen).list.method_25334().value);
    }

    @Test
    void listEditorStoresItsRowsOnlyOnDone() {
        Config config = valuesConfig("lists");
        CLIENT.method_1507(new ConfigScreen(PARENT, "Lists", class_2561.method_43473(), config, 0));

        click(EDIT_X, at("Items").y());
        click("x");
        type("1");
        click("-");
        // After "x" is edited to "x1", the only single-letter row left is "y".
        assertEquals(List.of("y"), drawn().stream().filter(text -> text.length() == 1 && Character.isLetter(text.charAt(0))).toList());
        // The same point restores the rows to x and y.
        click(471, 334);
        assertTrue(drawn().containsAll(List.of("x", "y")));
        click("-");
        click("-");
        // Once both rows are gone, one "+" or "-" button is left.
        assertEquals(1, drawn().stream().filter(text -> text.equals("+") || text.equals("-")).count());
        click("Cancel");
        assertEquals(List.of("x", "y"), config.getValue("items"));

        click(EDIT_X, at("Items").y());
        click("x");
        type("1".repeat(32));
        click("+");
        click(190, 62);
        type("z");
        click("Done");
        // The new row ends up between "x" and "y", and the 32 typed characters are all kept.
        assertEquals(List.of("x" + "1".repeat(32), "z", "y"), config.getValue("items"));
    }

    @Test
    void modScreenReturnsToItsParentAndItsSearchBoxClearsOnRightClick() {
        // With the flags true, false, the screen has a search box and a Done button.
        CLIENT.method_1507(new ModScreen(PARENT, class_2561.method_43470("Mod"), true, false));
        click("Search...");
        type("abc");
        // Button 1, a right click, empties the search box, so its placeholder shows again.
        CLIENT.screen.method_25402(mouseX, mouseY, 1);
        assertTrue(drawn().contains("Search..."));
        click("Done");
        assertSame(PARENT, CLIENT.screen);

        CLIENT.method_1507(new ModScreen(PARENT, class_2561.method_43470("Mod"), false, true));
        assertFalse(drawn().contains("Search..."));
        click("Cancel");
        assertSame(PARENT, CLIENT.screen);

        CLIENT.method_1507(new ModScreen(PARENT, class_2561.method_43470("Mod"), true, true));
        click("Search...");
        type("abc");
        assertTrue(drawn().contains("abc"));
        click("Cancel");
        assertSame(PARENT, CLIENT.screen);
    }
}
