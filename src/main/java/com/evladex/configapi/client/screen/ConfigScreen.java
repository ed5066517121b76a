/*
 * Builds a settings screen for one config file, listing the values stored directly in the current
 * folder plus one row per child folder. A folder row opens a new ConfigScreen one level deeper,
 * with the current screen as its lastScreen. That chain of screens drives the row of navigation
 * buttons and the done action. Each value row pairs an editor with a reset button and writes
 * accepted edits straight into the config, while text that fails to parse or fit the range turns
 * red. A search box filters the rows against a snapshot taken when the list is built.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.widget.SearchBox;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigData;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.class_1144;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_6379;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One instance per folder level; nested instances are linked backwards through lastScreen.
 */
public class ConfigScreen extends class_437 {

    /**
     * The screen to return to, and the link getLastScreens follows while it is still a
     * ConfigScreen.
     */
    private final class_437 lastScreen;

    private ConfigScreenList list;

    private class_4185 doneButton;

    private SearchBox searchBox;

    public final Config config;
    /**
     * Copy of every row built at init; updateList filters from it because the list's own children
     * are cleared on each search.
     */
    private List<ConfigScreenList.Entry> allEntries;
    public final ConfigData configData;
    /**
     * Number of folders between the file root and this screen; 0 for the top screen.
     */
    public final int categoryLevel;
    /**
     * Label for this screen's navigation button; a folder screen gets its folder name here.
     */
    private final class_2561 subtitle;
    private final String modDisplayName;
    // The folders that lead to this screen, empty at the top; a category row sets it on the screen it opens.
    private List<String> folderPath = List.of();

    /**
     * The title is the display name and file name joined by " - ". configData is fetched once and
     * read by every row built later.
     */
    public ConfigScreen(class_437 lastScreen, String modDisplayName, class_2561 subtitle, Config config, int categoryLevel) {
        super(class_2561.method_43470(modDisplayName + " - " + config.getFileName()));
        this.lastScreen = lastScreen;
        this.modDisplayName = modDisplayName;
        this.subtitle = subtitle;
        this.config = config;
        this.categoryLevel = categoryLevel;
        this.configData = config.getConfigData();
    }

    @Override
    protected void method_25426() {
        // The list constructor reads categoryLevel and folderPath, so folderPath must be set
        // before this runs; CategoryEntry does that before showing the new screen.
        this.method_25429(this.list = new ConfigScreenList(25));
        // Taken before any search, so it holds every row the list built.
        this.allEntries = new ArrayList<>(this.list.method_25396());

        // The done button takes the bottom right half, starting at the centre, 27 px above the
        // bottom edge. It runs the same back step as method_25419.
        this.method_25429(this.doneButton = class_4185.method_46430(class_5244.field_24334, button -> this.method_25419()).method_46434(field_22789 / 2, field_22790 - 27, 150, 20).method_46431());

        int searchBoxHeight = 20;
        // Sits directly left of the done button with the same width; with width 400 the search box
        // spans 50 to 200 and the done button spans 200 to 350.
        this.method_25429(this.searchBox = new SearchBox(field_22793, field_22789 / 2 - 150, field_22790 - 27, 150, searchBoxHeight));
        // Every text change re-filters the rows.
        this.searchBox.method_1863(this::updateList);

        List<class_4185> navigationButtons = this.createNavigationButtons();
        navigationButtons.forEach(this::method_37063);
    }

    /**
     * Builds one button per screen in the chain, oldest first, with a ">" button between
     * neighbours. At most 5 screens are shown. When the chain is longer, the leftmost one is
     * labelled ". . .". For a chain of 7, size is 5, i = 0 takes get(4), which is labelled ". .
     * .", and i = 4 takes get(0), this screen.
     */
    private List<class_4185> createNavigationButtons() {
        List<class_437> lastScreens = this.getLastScreens();
        int maxSize = 5;
        List<class_4185> buttons = new LinkedList<>();
        int size = Math.min(maxSize, lastScreens.size());

        for (int i = 0; i < size; i++) {
            // lastScreens starts with this screen, so reading from the end puts the oldest screen
            // on the left.
            class_437 screen = lastScreens.get(size - 1 - i);
            boolean otherScreen = screen != this;
            // The cast holds because getLastScreens only collects ConfigScreen instances.
            class_2561 subtitle = i == 0 && lastScreens.size() > maxSize ? class_2561.method_43470(". . .") : ((ConfigScreen)screen).subtitle;

            // A blank subtitle falls back to the config's type name.
            subtitle = subtitle.getString().isEmpty() ? class_2561.method_43470(((ConfigScreen)screen).config.getType().name()) : subtitle;

            // Width is the label width plus 4. The button for this screen does nothing when
            // pressed; any other switches to that screen.
            buttons.add(new class_4185(0, 15, this.field_22793.method_27525(subtitle) + 4, 20, subtitle, button -> {
                if (otherScreen) {
                    Objects.requireNonNull(this.field_22787).method_1507(screen);
                }
            }, Supplier::get) {
                @Override
                public void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
                    // Only buttons leading elsewhere turn 0xFFD700 on hover; the current screen's
                    // label stays white.
                    int color = otherScreen && this.method_25367() ? 0xFFD700 : 0xFFFFFF;
                    // Draws only the centred label, with no button background; (height - 8) / 2 is
                    // 6 for a height of 20.
                    graphics.method_27534(ConfigScreen.this.field_22793, this.method_25369(), this.method_46426() + this.field_22758 / 2, this.method_46427() + (this.field_22759 - 8) / 2, color);
                }

                @Override
                public void method_25354(class_1144 soundManager) {
                    // The current screen's button plays no click sound, matching its empty action.
                    if (otherScreen) {
                        super.method_25354(soundManager);
                    }
                }
            });

            // Separators go only between buttons, so n screens give n - 1 ">" buttons.
            if (i < size - 1) {
                buttons.add(new class_4185(0, 15, this.field_22793.method_1727(">") + 4, 20, class_2561.method_43470(">"), button -> {

                }, Supplier::get) {
                    @Override
                    public void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
                        graphics.method_27534(ConfigScreen.this.field_22793, this.method_25369(), this.method_46426() + this.field_22758 / 2, this.method_46427() + (this.field_22759 - 8) / 2, 0xFFFFFF);
                    }

                    @Override
                    public void method_25354(class_1144 soundManager) {
                        
                    }
                });
            }
        }

        setButtonPosX(buttons);
        return buttons;
    }

    /**
     * Centres the row by starting at half the unused width. With width 400 and buttons totalling
     * 100, the first button starts at x 150 and each next one starts where the previous one ends.
     */
    private void setButtonPosX(List<class_4185> buttons) {
        int freeWidth = this.field_22789 - buttons.stream().mapToInt(class_339::method_25368).sum();
        int posX = freeWidth / 2;

        for (class_4185 navigationButton : buttons) {
            navigationButton.method_46421(posX);
            posX += navigationButton.method_25368();
        }
    }

    /**
     * Returns this screen first, then each earlier ConfigScreen, and stops at the first lastScreen
     * that is not a ConfigScreen. Because the list always starts with this, it is never empty.
     */
    private List<class_437> getLastScreens() {
        List<class_437> lastScreens = new LinkedList<>();
        class_437 lastScreen = this;

        while ((lastScreen instanceof ConfigScreen configScreen)) {
            lastScreens.add(lastScreen);
            lastScreen = configScreen.lastScreen;
        }

        return lastScreens;
    }

    /**
     * Keeps rows whose tooltip text, or for value rows whose spaced name, contains the search
     * text, ignoring case. An empty search keeps every row because every string contains "".
     * Matching rows keep their order from allEntries.
     */
    public void updateList(String searchText) {
        List<ConfigScreenList.Entry> matchingEntries = new ArrayList<>();

        for (ConfigScreenList.Entry entry : this.allEntries) {
            if (entry.tooltipText.getString().toLowerCase().contains(searchText.toLowerCase())) {
                matchingEntries.add(entry);
            } else if (entry instanceof ConfigScreenList.ConfigEntry configEntry) {
                if (configEntry.configName.toLowerCase().contains(searchText.toLowerCase())) {
                    matchingEntries.add(configEntry);
                }
            }
        }

        // The list's own children are replaced in place, which is why allEntries has to hold the
        // full set.
        this.list.method_25396().clear();
        this.list.method_25396().addAll(matchingEntries);
        // Passes 0.0 to the list after refilling, so the view goes back to its start.
        this.list.method_25307(0.0);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        this.method_25420(graphics);
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
        this.list.method_25394(graphics, mouseX, mouseY, partialTicks);
        this.doneButton.method_25394(graphics, mouseX, mouseY, partialTicks);
        this.searchBox.method_25394(graphics, mouseX, mouseY, partialTicks);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.lastScreen);
        }
    }

    /**
     * The rows for one folder level, built once in the constructor from the outer screen's
     * configData.
     */
    public class ConfigScreenList extends class_4265<ConfigScreenList.Entry> {
        public ConfigScreenList(int buttonSpacing) {
            // Rows fill the full width between 32 px from the top and 32 px from the bottom, with
            // buttonSpacing as the row height.
            super(ConfigScreen.this.field_22787, ConfigScreen.this.field_22789, ConfigScreen.this.field_22790, 32, ConfigScreen.this.field_22790 - 32, buttonSpacing);

            HashSet<String> addedFolders = new HashSet<>();

            for (ConfigValueTypes.ConfigValue<?> config : ConfigScreen.this.configData.getConfigValues().values()) {
                // A value's path ends in its key, so dropping the last element leaves its folders.
                List<String> folderPath = config.getPath().subList(0, config.getPath().size() - 1);

                // With categoryLevel 1 and folderPath ["general"], the path ["general", "volume"]
                // gives a value row here. The path ["general", "audio", "volume"] gives an "audio"
                // folder row.
                if (folderPath.size() == ConfigScreen.this.categoryLevel) {
                    // Only values whose folders are exactly this screen's folders belong here.
                    if (folderPath.equals(ConfigScreen.this.folderPath)) {
                        this.addConfigToEntry(config);
                    }
                } else if (folderPath.size() == ConfigScreen.this.categoryLevel + 1) {
                    // The folder one level below this screen, named by the element at index
                    // categoryLevel.
                    String folderName = folderPath.get(ConfigScreen.this.categoryLevel);

                    // Folders are deduplicated by name alone, so a folder appears once even when
                    // many values live in it. All of them lie under this screen's folders.
                    if (!addedFolders.contains(folderName)) {
                        // The name is recorded only after the prefix check passes, so a same-named
                        // folder under another parent cannot block it.
                        if (folderPath.subList(0, ConfigScreen.this.categoryLevel).equals(ConfigScreen.this.folderPath)) {
                            this.method_25321(new CategoryEntry(folderName, folderPath, ConfigScreen.this.categoryLevel));
                            addedFolders.add(folderName);
                        }
                    }
                }
            }
        }

        /**
         * Picks the row type from the runtime value. Boolean, Enum and List values are checked
         * before the NumberValue class, and anything else gets a plain text box. The type
         * parameters exist only to give the unchecked casts a target.
         */
        public <T extends Number & Comparable<T>, E extends Enum<E>> void addConfigToEntry(ConfigValueTypes.ConfigValue<?> config) {
            Object value = config.getValue();

            if (value instanceof Boolean) {
                this.method_25321(new BooleanEntry((ConfigValueTypes.ConfigValue<Boolean>) config));
            } else if (value instanceof Enum) {
                this.method_25321(new EnumEntry<E>((ConfigValueTypes.ConfigValue<Enum<E>>) config));
            } else if (value instanceof List) {
                this.method_25321(new ListEntry((ConfigValueTypes.ConfigValue<List<?>>) config));
            } else if (config instanceof ConfigValueTypes.NumberValue<?>) {
                this.method_25321(new NumberValueEntry<>((ConfigValueTypes.ConfigValue<T>) config));
            } else {
                this.method_25321(new ConfigValueEntry<>((ConfigValueTypes.ConfigValue<T>) config));
            }
        }

        @Override
        public int method_25322() {
            // The row width is the full field_22742 value.
            return this.field_22742;
        }

        @Override
        protected int method_25329() {
            // 70 less than field_22742.
            return this.field_22742 - 70;
        }

        /**
         * Makes each row reload its widget from the stored value.
         */
        public void refreshEntries() {
            this.method_25396().forEach(Entry::refreshEntry);
        }

        @Override
        public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
            super.method_25394(graphics, mouseX, mouseY, partialTicks);
            // After the rows are drawn, the row under the mouse, if any, hands its tooltip text to
            // the outer screen.
            Entry entry = this.method_37019();

            if (entry != null && entry.tooltip != null) {
                ConfigScreen.this.method_47415(entry.tooltipText);
            }
        }

        @Nullable
        @Override
        public class_364 method_25399() {
            // Returns what super.method_25336 gives.
            return super.method_25336();
        }

        /**
         * Base row holding its widgets in children. The same list is returned by both overrides
         * below, so a widget added there is reachable through both.
         */
        public abstract static class Entry extends class_4265.class_4266<Entry> {

            public final List<class_339> children = new ArrayList<>();

            public final class_2561 tooltipText;

            public final class_7919 tooltip;

            public Entry(class_2561 tooltipText) {
                this.tooltipText = tooltipText;
                // Built once from the text, so later changes to the config do not update an
                // existing row's tooltip.
                this.tooltip = class_7919.method_47407(this.tooltipText);
            }

            @Override
            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                // While the mouse is over the row, a band in color 0x807F7F7F is filled, 5 px
                // wider than the row on each side.
                if (this.method_25405(mouseX, mouseY)) {
                    int color = 0x807F7F7F;
                    graphics.method_25294(entryLeft - 5, entryTop - 1, entryRight + 5, entryTop + entryHeight, color);
                }
            }

            /**
             * Called to rewrite a row's widget from the current stored value.
             */
            public abstract void refreshEntry();

            @NotNull
            @Override
            public List<? extends class_6379> method_37025() {
                return children;
            }

            @NotNull
            @Override
            public List<? extends class_364> method_25396() {
                return children;
            }
        }

        /**
         * Row for a child folder whose button opens the next screen down.
         */
        public class CategoryEntry extends Entry {

            private final class_4185 button;

            public CategoryEntry(String categoryName, List<String> folderPath, int categoryLevel) {
                // The tooltip is built from the config data for this folder name and path.
                super(ConfigScreenUtils.createTooltipTextForCategory(ConfigScreen.this.configData, categoryName, folderPath));
                this.button = class_4185.method_46430(class_2561.method_43470(categoryName), button -> {
                            // The new screen points back to this one and shows the folder name as
                            // its subtitle, one level deeper.
                            ConfigScreen newScreen = new ConfigScreen(ConfigScreen.this, ConfigScreen.this.modDisplayName, class_2561.method_43470(categoryName), ConfigScreen.this.config, categoryLevel + 1);
                            // Must be set before method_1507 shows the screen, because its list is
                            // built from folderPath during init.
                            newScreen.folderPath = folderPath;
                            Objects.requireNonNull(ConfigScreen.this.field_22787).method_1507(newScreen);
                        })
                        .method_46434(0, 0, 0, 20)
                        .method_46431();

                this.children.add(this.button);
            }

            @Override
            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);

                // The button spans from entryLeft + 75 to 75 px short of entryRight on each frame.
                this.button.method_25358(entryRight - 150);
                this.button.method_48229(entryLeft + 75, entryTop);
                this.button.method_25394(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {

            }
        }

        /**
         * Shared layout for value rows: label at entryLeft + 75, editor at entryRight - 195, reset
         * button at entryRight - 95.
         */
        public abstract class ConfigEntry extends Entry {

            public class_4185 resetButton = null;
            public class_339 widget = null;
            /**
             * The key with spaces added by addSpaceAfterCapitalLetter, used as the label and by
             * the search filter.
             */
            public String configName;
            public final ConfigValueTypes.ConfigValue<?> config;

            public ConfigEntry(ConfigValueTypes.ConfigValue<?> config) {
                super(ConfigScreenUtils.createTooltipText(config));
                this.config = config;
                this.configName = ConfigScreenUtils.addSpaceAfterCapitalLetter(config.getKey());
            }

            @Override
            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);

                if (this.resetButton != null) {
                    // Positioned each frame because rows move as the list scrolls.
                    this.resetButton.method_48229(entryRight - 95, entryTop);
                    this.resetButton.method_25394(graphics, mouseX, mouseY, partialTicks);
                    // The reset button is active only while the value differs from its default,
                    // and this is rechecked every frame.
                    this.resetButton.field_22763 = !this.config.getValue().equals(this.config.getDefaultValue());
                }

                if (this.widget != null) {
                    this.widget.method_48229(entryRight - 195, entryTop);
                    this.widget.method_25394(graphics, mouseX, mouseY, partialTicks);

                    // Vertically centred on the widget; a widget 20 high puts the label 7 px below
                    // the row top.
                    graphics.method_25303(ConfigScreen.this.field_22793, this.configName, entryLeft + 75, entryTop + this.widget.method_25364() / 2 - 3, 0xFFFFFF);
                }
            }

            @Override
            public abstract void refreshEntry();
        }

        /**
         * Free-text editor for values with no dedicated row type, parsed through the config's own
         * parser.
         */
        public class ConfigValueEntry<T> extends ConfigEntry {
            private final class_342 editBox;

            public ConfigValueEntry(ConfigValueTypes.ConfigValue<T> config) {
                super(config);

                editBox = new class_342(ConfigScreen.this.field_22793, 0, 0, 100, 20, class_2561.method_43470(config.getKey()));
                // Without this the box would keep only the first 32 characters of a longer text.
                editBox.method_1880(Integer.MAX_VALUE);

                // Filled in before the change callback is attached, so this first fill never
                // reaches the callback below.
                refreshEntry();

                editBox.method_1863(newValue -> {
                    try {
                        // Only text the parser accepts is stored. On any exception the old value
                        // stays and the text turns 0xFF0000, and it returns to 0xFFFFFF once the
                        // text parses.
                        T value = config.getParser().apply(newValue);
                        config.setValue(value);
                        editBox.method_1868(0xFFFFFF);
                    } catch (Exception e) {
                        editBox.method_1868(0xFF0000);
                    }
                });

                // The reset button is built with the edit box, so the helper receives the widget
                // alongside the config.
                this.resetButton = ConfigScreenUtils.createIconResetButton(config, editBox);

                this.children.add(editBox);
                this.children.add(resetButton);
                this.widget = editBox;
            }

            @Override
            public void refreshEntry() {
                // Shows the value through toString, the same text the parser is handed back on
                // edit.
                editBox.method_1852(this.config.getValue().toString());
            }
        }

        /**
         * Text editor for numeric values that also enforces the value's range before storing.
         */
        public class NumberValueEntry<T extends Number & Comparable<T>> extends ConfigEntry {
            private final class_342 editBox;

            public NumberValueEntry(ConfigValueTypes.ConfigValue<T> config) {
                super(config);

                editBox = new class_342(ConfigScreen.this.field_22793, 0, 0, 100, 20, class_2561.method_43470(config.getKey()));

                // Runs before the callback exists, like the plain text row.
                refreshEntry();

                editBox.method_1863(newValue -> {
                    try {
                        T value = config.getParser().apply(newValue);

                        // A value that parses but is out of range is sent to the same red branch
                        // as a parse failure; with a range of 0 to 10, "15" parses but turns red
                        // and is not stored.
                        if (config instanceof ConfigValueTypes.NumberValue<T> numberConfig) {
                            if (!numberConfig.isInRange(value)) {
                                throw new Exception();
                            }
                        }

                        config.setValue(value);
                        editBox.method_1868(0xFFFFFF);
                    } catch (Exception e) {
                        editBox.method_1868(0xFF0000);
                    }
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, editBox);

                this.children.add(editBox);
                this.children.add(resetButton);
                this.widget = editBox;
            }

            @Override
            public void refreshEntry() {
                editBox.method_1852(this.config.getValue().toString());
            }
        }

        /**
         * Two-state toggle that writes its new state straight to the config on each press.
         */
        public class BooleanEntry extends ConfigEntry {

            private final class_5676<Boolean> button;

            public BooleanEntry(ConfigValueTypes.ConfigValue<Boolean> config) {
                super(config);

                // The labels are "true" and "false", each styled with a different class_124
                // constant.
                this.button = class_5676.method_32607(class_2561.method_43470("true").method_27692(class_124.field_1060), class_2561.method_43470("false").method_27692(class_124.field_1061))
                        .method_32616()
                        .method_32617(0, 0, 100, 20, class_2561.method_43470(config.getKey()), (cycleButton, newValue) -> {
                            config.setValue(newValue);
                        });

                // Sets the toggle from the stored value after the button exists, which the reset
                // helper then receives.
                refreshEntry();

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, button);

                this.children.add(button);
                this.children.add(this.resetButton);
                this.widget = this.button;
            }

            @Override
            public void refreshEntry() {
                this.button.method_32605((Boolean) this.config.getValue());
            }
        }

        /**
         * Cycle button over every constant of the value's enum, plus an edit button that opens
         * EnumConfigScreen.
         */
        public class EnumEntry<E extends Enum<E>> extends ConfigEntry {
            private final class_5676<E> button;
            private final class_4185 enumEditButton;

            public EnumEntry(ConfigValueTypes.ConfigValue<Enum<E>> config) {
                super(config);

                // Constants come from the default value's declaring class, so the cycle offers the
                // full set even for constants with bodies.
                EnumSet<E> values = EnumSet.allOf(config.getDefaultValue().getDeclaringClass());

                this.button = class_5676.<E>method_32606(value -> class_2561.method_43470(value.name()))
                        .method_32620(values)
                        .method_32616()
                        .method_32617(0, 0, 100, 20, class_2561.method_43470(config.getKey()), (cycleButton, newValue) -> {
                            config.setValue(newValue);
                        });

                refreshEntry();

                this.enumEditButton = ConfigScreenUtils.createEditButton(button -> {
                    // The picker's choice is stored through the outer config by key, not through
                    // this row's value object.
                    class_437 newScreen = new EnumConfigScreen<E>(ConfigScreen.this, config, newValue -> ConfigScreen.this.config.setValue(config.getKey(), newValue));
                    Objects.requireNonNull(ConfigScreenList.this.field_22740).method_1507(newScreen);
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, button);

                this.children.add(button);
                this.children.add(this.enumEditButton);
                this.children.add(resetButton);
                this.widget = button;
            }

            @Override
            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);

                // The edit button sits at entryRight - 215, left of the cycle button at entryRight
                // - 195.
                this.enumEditButton.method_48229(entryRight - 215, entryTop);
                this.enumEditButton.method_25394(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
                // Reads the stored value by key from the outer config rather than from this row's
                // own value object.
                this.button.method_32605((E) ConfigScreen.this.config.getValue(config.getKey()));
            }
        }

        /**
         * List editor offering both a comma-joined text box and an edit button that opens
         * ListConfigScreen.
         */
        public class ListEntry extends ConfigEntry {

            private final class_4185 editListButton;
            private final class_342 editBox;

            public ListEntry(ConfigValueTypes.ConfigValue<List<?>> config) {
                super(config);

                // This list object is shared by both edit paths, which clear and refill it in
                // place before storing it again by key.
                List<Object> values = (List<Object>) ConfigScreen.this.config.getValue(config.getKey());

                this.editListButton = ConfigScreenUtils.createEditButton(button -> {
                    // The sub-screen receives the current list, and its result replaces the
                    // contents of values before the list is stored.
                    class_437 newScreen = new ListConfigScreen(ConfigScreen.this, config, values, newValues -> {
                        values.clear();
                        values.addAll(newValues);
                        ConfigScreen.this.config.setValue(config.getKey(), values);
                    });
                    Objects.requireNonNull(ConfigScreenList.this.field_22740).method_1507(newScreen);
                });

                this.editBox = new class_342(ConfigScreen.this.field_22793, 0, 0, 100, 20, class_2561.method_43470(config.getKey()));
                this.editBox.method_1880(Integer.MAX_VALUE);

                refreshEntry();

                // Attached after refreshEntry, so filling in the joined text does not feed the
                // parser.
                this.editBox.method_1863(newValue -> {
                    try {
                        // The config's parser reads the text that refreshEntry joins with ", ", so
                        // the elements keep the list's own type. Text it can't read stores nothing
                        // and turns red.
                        List<?> parsed = config.getParser().apply(newValue);
                        values.clear();
                        values.addAll(parsed);
                        ConfigScreen.this.config.setValue(config.getKey(), values);
                        this.editBox.method_1868(0xFFFFFF);
                    } catch (Exception e) {
                        this.editBox.method_1868(0xFF0000);
                    }
                });

                // This reset variant takes a callback: it stores the default by key and then
                // rewrites the text from the stored value.
                this.resetButton = ConfigScreenUtils.createIconResetButton(button -> {
                    ConfigScreen.this.config.setValue(config.getKey(), config.getDefaultValue());
                    refreshEntry();
                });

                this.children.add(editListButton);
                this.children.add(editBox);
                this.children.add(resetButton);
                this.widget = editBox;
            }

            @Override
            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);

                // Like the enum row, the edit button sits left of the text box at entryRight -
                // 215.
                this.editListButton.method_48229(entryRight - 215, entryTop);
                this.editListButton.method_25394(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
                // Joins the elements' toString with ", ", so [1, 2, 3] shows as "1, 2, 3"; an
                // empty list shows as empty text.
                this.editBox.method_1852(((List<?>) this.config.getValue()).stream().map(Object::toString).collect(Collectors.joining(", ")));
            }
        }
    }
}
