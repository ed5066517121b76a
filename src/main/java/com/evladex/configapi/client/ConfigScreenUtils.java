/*
 * Builds the tooltip text and the icon buttons that the config screens use. Each tooltip is one
 * literal text whose lines are joined with newlines: either a value's comments plus its default,
 * or a category's name plus the display names of the values beneath it. Every button is an
 * ImageTextButton placed at 0, 0 with a 20 by 20 icon. The reset variant for a value stores the
 * default through setValue, which also writes the config file, and then shows the default in the
 * given widget so that the screen matches what is stored.
 */
package com.evladex.configapi.client;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.client.screen.widget.ImageTextButton;
import com.evladex.configapi.config.ConfigData;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_5244;
import net.minecraft.class_5676;

public class ConfigScreenUtils {
    /**
     * The textures are looked up under this mod's own namespace.
     */
    private static final class_2960 RESET_ICON = new class_2960(ConfigAPI.MOD_ID, "textures/gui/widget/reset.png");
    private static final class_2960 EDIT_ICON = new class_2960(ConfigAPI.MOD_ID, "textures/gui/widget/edit.png");
    private static final class_2960 MODIFY_ICON = new class_2960(ConfigAPI.MOD_ID, "textures/gui/widget/modify.png");

    /**
     * The value's comments, one a line, then its default.
     */
    public static class_2561 createTooltipText(ConfigValueTypes.ConfigValue<?> config) {
        // Comments come first, in order, including the "Allowed Values" line that enum values get,
        // and then a line such as "Default: 12", built by string concatenation of the default.
        return class_2561.method_43470(Stream.concat(config.getComments().stream(), Stream.of("Default: " + config.getDefaultValue()))
                .collect(Collectors.joining("\n")));
    }

    /**
     * The category's name, then the display name of each value under its folder path.
     */
    public static class_2561 createTooltipTextForCategory(ConfigData configData, String categoryName, List<String> folderPath) {
        // A value matches when its path is longer than folderPath and starts with it. With
        // ["graphics"], both ["graphics", "brightness"] and ["graphics", "chat", "welcomeMessage"]
        // match, and only their keys are shown, not the subcategory.
        Stream<String> valueNames = configData.getConfigValues().values().stream()
                .filter(value -> value.getPath().size() > folderPath.size() && value.getPath().subList(0, folderPath.size()).equals(folderPath))
                .map(value -> addSpaceAfterCapitalLetter(value.getKey()));

        // For an empty folderPath, subList(0, 0) equals it for every path, so every value is
        // listed.
        return class_2561.method_43470(Stream.concat(Stream.of(categoryName), valueNames).collect(Collectors.joining("\n")));
    }

    /**
     * A key's display name: "renderDistance" gives "Render Distance".
     */
    public static String addSpaceAfterCapitalLetter(String text) {
        // A space goes only between a lowercase letter and the uppercase letter after it, so a run
        // of capitals such as "HUD" stays together.
        String spaced = text.replaceAll("(?<=\\p{Ll})(?=\\p{Lu})", " ");
        // An empty key has no first character, and substring(0, 1) throws.
        return spaced.substring(0, 1).toUpperCase(Locale.ROOT) + spaced.substring(1);
    }

    /**
     * Puts the value back to its default and shows the default in its widget, a text box or a cycle button.
     */
    @SuppressWarnings("unchecked")
    public static <T> class_4185 createIconResetButton(ConfigValueTypes.ConfigValue<T> config, class_339 widget) {
        return createIconResetButton(button -> {
            config.setValue(config.getDefaultValue());

            if (widget instanceof class_342 editBox) {
                // The text box gets the default's toString, for example "12" for renderDistance.
                editBox.method_1852(config.getDefaultValue().toString());
            } else if (widget instanceof class_5676<?> cycleButton) {
                ((class_5676<T>) cycleButton).method_32605(config.getDefaultValue());
            }
        });
    }

    public static class_4185 createIconResetButton(class_4185.class_4241 onPress) {
        return createIconResetButtonWithCoordinates(0, 0, onPress);
    }

    public static class_4185 createIconResetButtonWithCoordinates(int x, int y, class_4185.class_4241 onPress) {
        // The button and its icon are both 20 by 20, so the icon fills the button.
        return new ImageTextButton(x, y, 20, 20, class_5244.field_39003, RESET_ICON, 20, 20, onPress);
    }

    public static class_4185 createEditButton(class_4185.class_4241 onPress) {
        return new ImageTextButton(0, 0, 20, 20, class_5244.field_39003, EDIT_ICON, 20, 20, onPress);
    }

    public static class_4185 createModifyButton(class_4185.class_4241 onPress) {
        // Unlike the icon buttons, this one is 60 wide and carries a label, while its icon stays
        // 20 by 20.
        return new ImageTextButton(0, 0, 60, 20, class_2561.method_43470("Modify"), MODIFY_ICON, 20, 20, onPress);
    }
}
