/*
 * Lets the user choose one constant of an enum config value, from a list with one row per constant
 * of the default value's enum class. The pending choice lives in value, which starts at
 * config.getValue(). Clicking a row or pressing the reset button changes only value. Only
 * doneButton passes value to onDone before returning to lastScreen; cancelButton returns without
 * calling onDone. The list and the three buttons are created in method_25426 and drawn one by one
 * in method_25394.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumConfigScreen<E extends Enum<E>> extends class_437 {
    public final class_437 lastScreen;
    public final class_2561 subtitle;
    private final ConfigValueTypes.ConfigValue<Enum<E>> config;
    private Enum<?> value;
    private final Enum<?>[] values;
    private final Consumer<Enum<?>> onDone;
    public EnumConfigScreen<E>.EnumList list;
    private class_4185 doneButton;
    private class_4185 cancelButton;
    private class_4185 resetButton;

    public EnumConfigScreen(class_437 lastScreen, ConfigValueTypes.ConfigValue<Enum<E>> config, Consumer<Enum<?>> onDone) {
        super(class_2561.method_43470(config.getKey()));
        this.lastScreen = lastScreen;
        this.config = config;
        this.onDone = onDone;
        // Comments starting with "Allowed Values: " are dropped and the rest joined with ", ";
        // comments A, "Allowed Values: X", B give the subtitle "A, B".
        this.subtitle = class_2561.method_43470(config.getComments().stream().filter(comment -> !comment.startsWith("Allowed Values: ")).collect(Collectors.joining(", ")));
        this.value = config.getValue();
        // getDeclaringClass rather than getClass gives the enum type even for constants with their
        // own bodies; a null default value would throw here.
        this.values = config.getDefaultValue().getDeclaringClass().getEnumConstants();
    }

    protected void method_25426() {
        this.method_25429(this.list = new EnumList(25));
        // Preselects the row whose constant is identical to value (identity suffices for enum
        // constants); if none matches, null is passed and no row is selected.
        this.list.method_25313(this.list.method_25396().stream().filter((entry) ->
                entry.value == this.value).findFirst().orElse(null)
        );

        // These buttons are registered with method_25429 and drawn explicitly in method_25394
        // together with the list.
        this.doneButton = this.method_25429(class_4185.method_46430(class_5244.field_24334, (button) -> {
            this.onDone.accept(this.value);
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 150, this.field_22790 - 27, 150, 20).method_46431());

        this.cancelButton = this.method_25429(class_4185.method_46430(class_5244.field_24335, (button) -> {
            this.method_25419();
        }).method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20).method_46431());

        // The reset button sits at width/2 + 150, just right of cancelButton, which spans width/2
        // to width/2 + 150.
        this.resetButton = this.method_25429(ConfigScreenUtils.createIconResetButtonWithCoordinates(this.field_22789 / 2 + 150, this.field_22790 - 27, (button) -> {
            // Only the pending value and the selection move to the default; the config is
            // untouched until doneButton hands value to onDone.
            this.value = this.config.getDefaultValue();
            this.list.method_25313(this.list.method_25396().stream().filter((entry) -> entry.value == this.config.getDefaultValue()).findFirst().orElse(null));
        }));

        this.resetButton.method_47400(class_7919.method_47407(ConfigScreenUtils.createTooltipText(this.config)));
    }

    @Override
    public void method_25394(@NotNull class_332 gui, int mouseX, int mouseY, float partialTicks) {
        // Order of drawing: super, the list, the three buttons, then the title at y 8 and the
        // subtitle at y 20, both centred.
        super.method_25394(gui, mouseX, mouseY, partialTicks);
        this.list.method_25394(gui, mouseX, mouseY, partialTicks);
        this.doneButton.method_25394(gui, mouseX, mouseY, partialTicks);
        this.cancelButton.method_25394(gui, mouseX, mouseY, partialTicks);
        this.resetButton.method_25394(gui, mouseX, mouseY, partialTicks);
        gui.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 16777215);
        gui.method_27534(this.field_22793, this.subtitle, this.field_22789 / 2, 20, 16777215);
    }

    public void method_25419() {
        if (this.field_22787 != null) this.field_22787.method_1507(this.lastScreen);
    }

    public class EnumList extends class_4280<EnumConfigScreen<E>.EnumList.Entry> {
        public EnumList(int buttonSpacing) {
            super(EnumConfigScreen.this.field_22787, EnumConfigScreen.this.field_22789, EnumConfigScreen.this.field_22790, 32, EnumConfigScreen.this.field_22790 - 32,
                    buttonSpacing);

            // Rows follow the order getEnumConstants returns, which is declaration order.
            Stream.of(EnumConfigScreen.this.values).map(Entry::new).forEach(this::method_25321);
        }

        public int method_25322() {
            // Rows are 150 pixels narrower than the list itself.
            return this.field_22742 - 150;
        }

        protected int method_25329() {
            return this.field_22742 - 70;
        }

        @Nullable
        public class_364 method_25399() {
            return super.method_25336();
        }

        public class Entry extends class_4280.class_4281<EnumConfigScreen<E>.EnumList.Entry> {
            protected final Enum<?> value;
            private final class_2561 name;

            public Entry(Enum<?> value) {
                this.value = value;
                this.name = class_2561.method_43470(value.name());
            }

            public void method_25343(@NotNull class_332 gui, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
                // Hover Render
                if (this.method_25405(mouseX, mouseY)) {
                    int color = 0x807F7F7F;
                    gui.method_25294(left - 80, top - 1, width + 160, top + height, color);
                }

                // The constant's name is centred on the row, 6 pixels below its top.
                gui.method_27534(EnumConfigScreen.this.field_22793, this.name, left + width / 2, top + 6, 16777215);
            }

            @SuppressWarnings("SameReturnValue")
            public boolean method_25402(double mouseX, double mouseY, int button) {
                // Selecting the row and setting the screen's pending value happen together; the
                // true result means every click on a row counts as handled, whatever the mouse
                // button.
                EnumConfigScreen.this.list.method_25313(this);
                EnumConfigScreen.this.value = this.value;
                return true;
            }

            @NotNull
            public class_2561 method_37006() {
                return this.name;
            }
        }
    }
}
