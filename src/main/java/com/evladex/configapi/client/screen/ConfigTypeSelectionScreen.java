/*
 * Shows each Config from the configs map as one row, with a modify button that opens a
 * ConfigScreen for that config, a reset button that calls resetAllConfigs, an icon picked from the
 * config type's extension, and the type name and file name. method_25426 builds the list into the
 * list field. method_25394 reads that field every frame, so it depends on method_25426 having run
 * first. openFileButton acts on the row the list has selected (method_25334), and method_25394
 * re-enables or disables it each frame to match. method_25419 switches back to lastScreen.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.config.Config;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_8208;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfigTypeSelectionScreen extends class_437 {
    private final class_437 lastScreen;
    /**
     * Only the values are read: rows are added in the order the map yields its sets, then each
     * set's own order, and the keys play no part.
     */
    private final Map<Config.ConfigType, LinkedHashSet<Config>> configs;
    private ConfigTypeSelectionList list;
    private class_4185 openFileButton;

    public ConfigTypeSelectionScreen(class_437 lastScreen, class_2561 title, Map<Config.ConfigType, LinkedHashSet<Config>> configs) {
        super(title);

        this.lastScreen = lastScreen;
        this.configs = configs;
    }

    @SuppressWarnings("DataFlowIssue")
    @Override
    protected void method_25426() {
        // The list is sized from the screen's current field_22789 and field_22790, with rows 40
        // pixels apart, and is kept in list so the render and the open-file handler can reach it.
        this.method_25429(this.list = new ConfigTypeSelectionList(40));

        // Right-hand bottom slot: x from width/2, 150 wide, 27 pixels above the bottom; pressing
        // it only calls method_25419.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, (button) -> {
            this.method_25419();
        }).method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20).method_46431());

        // Left-hand slot at width/2 - 150; a press with no selected row does nothing.
        this.openFileButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Open Config File"), (button) -> {
            var entry = this.list.method_25334();
            if (entry != null) {
                // A missing file is written first, so the absolute path passed on below names a
                // file that exists.
                if (!entry.config.getConfigFile().exists()) entry.config.save();

                // The path travels as the value of a class_2558 click event inside a style, which
                // method_25430 then receives.
                class_2583 style = class_2583.field_24360.method_10958(
                        new class_2558(class_2558.class_2559.field_11746, entry.config.getConfigFile().getAbsolutePath()));

                this.method_25430(style);
            }
        }).method_46434(this.field_22789 / 2 - 150, this.field_22790 - 27, 150, 20).method_46431());
    }

    @Override
    public void method_25394(@NotNull class_332 gui, int mouseX, int mouseY, float tickDelta) {
        // The list is drawn before super, and the title goes on top, centred at y 16 in colour
        // 16777215 (0xFFFFFF).
        this.list.method_25394(gui, mouseX, mouseY, tickDelta);
        super.method_25394(gui, mouseX, mouseY, tickDelta);
        gui.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 16, 16777215);

        // Recomputed every frame, so the button follows selection changes without any listener.
        this.openFileButton.field_22763 = this.list.method_25334() != null;
    }

    public void method_25419() {
        if (this.field_22787 != null) this.field_22787.method_1507(this.lastScreen);
    }

    public class ConfigTypeSelectionList extends class_4280<ConfigTypeSelectionList.Entry> {
        public ConfigTypeSelectionList(int buttonSpacing) {
            // Rows occupy the band from y 32 down to 32 above the screen's bottom, each
            // buttonSpacing pixels tall.
            super(ConfigTypeSelectionScreen.this.field_22787, ConfigTypeSelectionScreen.this.field_22789, ConfigTypeSelectionScreen.this.field_22790, 32,
                    ConfigTypeSelectionScreen.this.field_22790 - 32, buttonSpacing);

            ConfigTypeSelectionScreen.this.configs.values().forEach(configs -> {
                for (Config config : configs) {
                    this.method_25321(new Entry(config));
                }
            });
        }

        @Override
        public int method_25322() {
            return this.field_22742;
        }

        @Override
        protected int method_25329() {
            return this.field_22742 - 50;
        }

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }

        public class Entry extends class_4280.class_4281<Entry> {
            private final class_4185 modifyButton;
            private final class_4185 resetButton;
            private final class_8208 imageWidget;
            private final Config config;

            public Entry(Config config) {
                this.config = config;

                // Each press builds a new ConfigScreen with this screen as its parent, the title's
                // string, an empty component and starting argument 0.
                this.modifyButton = ConfigScreenUtils.createModifyButton((button) -> {
                    ConfigScreen configScreen = new ConfigScreen(ConfigTypeSelectionScreen.this,
                            ConfigTypeSelectionScreen.this.field_22785.getString(),
                            class_2561.method_43473(), config, 0);

                    // Throws NullPointerException if field_22787 is null at press time.
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.field_22787).method_1507(configScreen);
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton(button -> config.resetAllConfigs());


                // The 40,40 position is only a starting value; method_25343 moves the widget every
                // frame.
                this.imageWidget = new class_8208(40, 40, 40, 40, getImageWidgetLocation(config));
            }

            public void method_25343(@NotNull class_332 gui, int index, int top, int left, int width, int height,
                               int mouseX, int mouseY, boolean hovering, float partialTicks) {

                // Hover Render
                if (hovering) {
                    // ARGB: alpha 0x80 (128 of 255) over grey 0x7F7F7F.
                    int color = 0x807F7F7F;
                    gui.method_25294(left - 5, top, width, top + height, color);
                }

                // Modify Button
                int half = (width - left) / 2;
                // Positions hang off half = (width - left) / 2; with width 400 and left 0, half is
                // 200, so modify sits at x 275, reset at 335, the icon at 40 and both text lines
                // at 80.
                this.modifyButton.method_48229(half + 75, top + 8);
                this.modifyButton.method_25394(gui, mouseX, mouseY, partialTicks);

                // Reset Button
                this.resetButton.method_48229(half + 135, top + 8);
                this.resetButton.method_25394(gui, mouseX, mouseY, partialTicks);
                // Re-evaluated every frame from allConfigsOnDefault, after this frame's draw call
                // for the button.
                this.resetButton.field_22763 = !config.allConfigsOnDefault();

                // Image Widget
                this.imageWidget.method_48229(half - 160, top - 2);
                this.imageWidget.method_25394(gui, mouseX, mouseY, partialTicks);

                // Config Type and File Name
                gui.method_25303(ConfigTypeSelectionScreen.this.field_22793, config.getType().name(), half - 120, (top + this.modifyButton.method_25364() / 2) - 3, 16777215);
                // The file name sits 13 pixels below the type name and is styled with
                // class_124.field_1080.
                gui.method_27535(ConfigTypeSelectionScreen.this.field_22793, class_2561.method_43470(config.getFileName()).method_27692(class_124.field_1080), half - 120, (top + this.modifyButton.method_25364() / 2) + 10, 16777215);
            }

            private static class_2960 getImageWidgetLocation(Config config) {
                // A type whose extension is abc maps to
                // configapi:textures/gui/widget/abc_file.png.
                return new class_2960("configapi", "textures/gui/widget/" + config.getType().extension() + "_file.png");
            }

            public boolean method_25402(double mouseX, double mouseY, int button) {
                // The row is selected before the buttons see the click; reset is tried only if
                // modify did not take it, and the result is true only if one of them did.
                ConfigTypeSelectionScreen.this.list.method_25313(this);
                return this.modifyButton.method_25402(mouseX, mouseY, button) || this.resetButton.method_25402(mouseX, mouseY, button);
            }

            @SuppressWarnings("SameReturnValue")
            @Override
            public boolean method_25404(int keyCode, int scanCode, int modifiers) {
                // Key presses go to modify, then reset, then the superclass, stopping at the first
                // that returns true.
                return this.modifyButton.method_25404(keyCode, scanCode, modifiers) || this.resetButton.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
            }

            @NotNull
            public class_2561 method_37006() {
                return class_2561.method_43470(config.getFileName());
            }
        }
    }
}
