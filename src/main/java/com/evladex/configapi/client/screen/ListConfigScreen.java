/*
 * Edits a list config value through a working copy held in values, a LinkedList filled from
 * config.getValue(). Each Entry is bound to one index in values. Its edit box writes changes back
 * to that index, "-" removes that element and "+" inserts an empty string after it. Every add,
 * remove or reset clears all rows and rebuilds them from values, so each row's fixed index again
 * matches its element after the list shifts. When values is empty, a single Entry(-1) holding only
 * "+" is shown so that a first element can be inserted. doneButton passes values to onDone; cancel
 * returns to lastScreen without it.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_6379;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ListConfigScreen extends class_437 {
    private final class_437 lastScreen;
    private final ConfigValueTypes.ConfigValue<List<?>> config;
    private final List<Object> values;
    private final Consumer<List<Object>> onDone;
    private final class_2561 subtitle;
    private ListConfig list;
    private class_4185 doneButton;
    private class_4185 cancelButton;
    private class_4185 resetButton;

    protected ListConfigScreen(class_437 lastScreen, ConfigValueTypes.ConfigValue<List<?>> config, List<Object> values, Consumer<List<Object>> onDone) {
        super(class_2561.method_43470(config.getKey()));

        this.lastScreen = lastScreen;
        this.config = config;
        // Edits go to this copy, not to the list config.getValue() returned.
        this.values = new LinkedList<>(config.getValue());
        this.onDone = onDone;
        // Unlike the enum screen, every comment is kept, each turned to text with
        // Objects::toString and joined with ", ".
        this.subtitle = class_2561.method_43470(config.getComments().stream().map(Objects::toString).collect(Collectors.joining(", ")));
    }

    @Override
    protected void method_25426() {
        this.method_25429(this.list = new ListConfig(25));

        this.doneButton = this.method_25429(class_4185.method_46430(class_5244.field_24334, (button) -> {
            // onDone receives the working list object itself.
            this.onDone.accept(this.values);
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 150, this.field_22790 - 27, 150, 20).method_46431());

        this.cancelButton = this.method_25429(class_4185.method_46430(class_5244.field_24335, (button) -> this.method_25419()).method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20).method_46431());

        this.resetButton = this.method_25429(ConfigScreenUtils.createIconResetButtonWithCoordinates(this.field_22789 / 2 + 150, this.field_22790 - 27, (button) -> {
            // The reset replaces the contents in place, so the values reference held by each row
            // stays valid, and refresh then rebuilds every row.
            this.values.clear();
            this.values.addAll(this.config.getDefaultValue());
            this.list.refresh();
        }));

        this.resetButton.method_47400(class_7919.method_47407(ConfigScreenUtils.createTooltipText(this.config)));
    }

    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.lastScreen);
        }
    }

    @Override
    public void method_25394(@NotNull class_332 gui, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(gui, mouseX, mouseY, partialTicks);
        this.method_25420(gui);
        this.list.method_25394(gui, mouseX, mouseY, partialTicks);
        this.doneButton.method_25394(gui, mouseX, mouseY, partialTicks);
        this.cancelButton.method_25394(gui, mouseX, mouseY, partialTicks);
        this.resetButton.method_25394(gui, mouseX, mouseY, partialTicks);
        gui.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 16777215);
        gui.method_27534(this.field_22793, this.subtitle, this.field_22789 / 2, 20, 16777215);
    }

    public class ListConfig extends class_4265<Entry> {
        public ListConfig(int buttonSpacing) {
            super(ListConfigScreen.this.field_22787, ListConfigScreen.this.field_22789, ListConfigScreen.this.field_22790, 32, ListConfigScreen.this.field_22790 - 32, buttonSpacing);

            // Entry i shows element i, so rows appear in list order.
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new Entry(i));
            }

            // Adds a new entry if the list is empty.
            if (this.method_25396().isEmpty()) {
                this.method_25321(new Entry(-1));
            }
        }

        /**
         * Inserting "" at index shifts later elements up by one; with values [a, b], "+" on row 0
         * calls addEntry(1) and gives [a, "", b], while "+" on Entry(-1) calls addEntry(0).
         */
        public void addEntry(int index) {
            this.method_25339();
            ListConfigScreen.this.values.add(index, "");

            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new Entry(i));
            }

            // Adds a new entry if the list is empty.
            if (this.method_25396().size() == 0) {
                this.method_25321(new Entry(-1));
            }
        }

        public void removeEntry(int index) {
            this.method_25339();
            // An int argument selects List.remove(int), removing by position; removing from [a, b,
            // c] at 1 leaves [a, c], and the rebuilt Entry(1) then shows c.
            ListConfigScreen.this.values.remove(index);

            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new Entry(i));
            }

            // Adds a new entry if the list is empty.
            if (this.method_25396().size() == 0) {
                // Reached when the last element is removed, so the lone "+" row returns.
                this.method_25321(new Entry(-1));
            }
        }

        public int method_25322() {
            return this.field_22742;
        }

        protected int method_25329() {
            return this.field_22742 - 70;
        }

        public void refresh() {
            this.method_25339();
            // Unlike addEntry and removeEntry, refresh also calls method_25307(0) before
            // rebuilding.
            this.method_25307(0);

            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new Entry(i));
            }

            // Adds a new entry if the list is empty.
            if (this.method_25396().isEmpty()) {
                this.method_25321(new Entry(-1));
            }
        }

        @Nullable
        public class_364 method_25399() {
            return super.method_25336();
        }
    }

    public class Entry extends class_4265.class_4266<Entry> {
        /**
         * The order is edit box, "+", then "-"; method_37025 and method_25396 both return this
         * same list.
         */
        private final List<class_339> children = new ArrayList<>();
        private class_342 editBox = null;
        private class_4185 removeButton = null;
        private final class_4185 addButton;

        public Entry(int index) {
            // If the index is -1, the entry will
            // only contain the add button.
            if (index >= 0) {
                // Elements must be non-null, since toString is called on each one below.
                Object currentValue = ListConfigScreen.this.values.get(index);

                this.editBox = new class_342(ListConfigScreen.this.field_22793, 0, 0, 210, 20, class_2561.method_43470(currentValue.toString()));
                // Without this the box would keep only the first 32 characters of a longer element.
                this.editBox.method_1880(Integer.MAX_VALUE);
                this.editBox.method_1852(currentValue.toString());
                // Edited text is stored as a String whatever the element's earlier type, so an
                // Integer 5 changed to 6 becomes "6".
                this.editBox.method_1863(newValue -> ListConfigScreen.this.values.set(index, newValue));

                // The captured index is correct only until the next add or remove, which is why
                // those rebuild every row.
                this.removeButton = class_4185.method_46430(class_2561.method_43470("-"), (button) ->
                                ListConfigScreen.this.list.removeEntry(index))
                        .method_46434(0, 0, 20, 20).method_46431();
            }

            // Inserts after this row; for Entry(-1) index + 1 is 0, the start of the empty list.
            this.addButton = class_4185.method_46430(class_2561.method_43470("+"), (button) ->
                            ListConfigScreen.this.list.addEntry(index + 1))
                    .method_46434(0, 0, 20, 20).method_46431();

            if (this.editBox != null) this.children.add(this.editBox);
            this.children.add(this.addButton);
            if (this.removeButton != null) this.children.add(this.removeButton);
        }

        public void method_25343(@NotNull class_332 gui, int index, int top, int left, int width, int height,
                               int mouseX, int mouseY, boolean hovering, float partialTicks) {

            // Hover Render
            if (this.method_25405(mouseX, mouseY)) {
                int color = 0x807F7F7F;
                gui.method_25294(left - 5, top - 1, width + 5, top + height, color);
            }

            // Edit Box
            if (this.editBox != null) {
                // With width 400 the 210-wide edit box spans x 60 to 270, "-" sits at 300 and "+"
                // at 320.
                this.editBox.method_48229(width / 2 - 140, top);
                this.editBox.method_25394(gui, mouseX, mouseY, partialTicks);
            }

            // Add Button
            this.addButton.method_48229(width / 2 + 120, top);
            this.addButton.method_25394(gui, mouseX, mouseY, partialTicks);

            // Remove Button
            if (this.removeButton != null) {
                this.removeButton.method_48229(width / 2 + 120 - 20, top);
                this.removeButton.method_25394(gui, mouseX, mouseY, partialTicks);
            }
        }

        @NotNull
        public List<? extends class_6379> method_37025() {
            return this.children;
        }

        @NotNull
        @Override
        public List<? extends class_364> method_25396() {
            return this.children;
        }
    }
}
