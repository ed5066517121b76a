/*
 * Base screen with a bottom row where doneButton takes the right slot from width/2 and an optional
 * search box and cancel button share the left slot. The two flags chosen in the constructor decide
 * which optional widgets method_25426 creates and how wide they are. doneButton and cancelButton
 * both only call method_25419, which switches back to lastScreen, so any saving on done is left to
 * subclasses.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.screen.widget.SearchBox;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

import org.jetbrains.annotations.NotNull;

public class ModScreen extends class_437 {
    protected final class_437 lastScreen;
    protected class_4185 doneButton;
    protected class_4185 cancelButton;
    protected SearchBox searchBox;
    /**
     * Both flags are read only in method_25426, so changing them afterwards has no effect until it
     * runs again.
     */
    protected boolean hasSearchBox;
    protected boolean hasCancelButton;

    public ModScreen(class_437 lastScreen, class_2561 subtitle, boolean hasSearchBox, boolean hasCancelButton) {
        super(subtitle);

        this.lastScreen = lastScreen;
        this.hasSearchBox = hasSearchBox;
        this.hasCancelButton = hasCancelButton;
    }

    protected void method_25426() {
        this.doneButton = this.method_37063(class_4185.method_46430(class_5244.field_24334, (button) -> this.method_25419())
                .method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20).method_46431());

        // The search box and Cancel use the left slot at width/2 - 150, each half of it when both
        // are there, while Done takes the right slot at width/2.
        int leftWidth = this.hasSearchBox && this.hasCancelButton ? 75 : 150;
        // searchBox and cancelButton stay null when their flag is false, so subclasses must check
        // the flag before using them.
        if (this.hasSearchBox) {
            this.searchBox = this.method_37063(new SearchBox(this.field_22793, this.field_22789 / 2 - 150, this.field_22790 - 27, leftWidth, 20));
        }

        if (this.hasCancelButton) {
            // x = width/2 - leftWidth keeps Cancel flush against Done; with width 400 and both
            // widgets, the search box spans 50 to 125, Cancel 125 to 200 and Done 200 to 350.
            this.cancelButton = this.method_37063(class_4185.method_46430(class_5244.field_24335, (button) -> this.method_25419())
                    .method_46434(this.field_22789 / 2 - leftWidth, this.field_22790 - 27, leftWidth, 20).method_46431());
        }
    }

    @Override
    public void method_25394(@NotNull class_332 gui, int mouseX, int mouseY, float partialTicks) {
        // method_25420 runs before super, so widgets drawn by super end up over it.
        this.method_25420(gui);
        super.method_25394(gui, mouseX, mouseY, partialTicks);
    }

    public void method_25419() {
        if (this.field_22787 != null) this.field_22787.method_1507(this.lastScreen);
    }
}
