/*
 * A text field with a grey "Search..." hint that empties its contents on right-click.
 */
package com.evladex.configapi.client.screen.widget;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;

public class SearchBox extends class_342 {

    public SearchBox(class_327 font, int x, int y, int width, int height) {
        super(font, x, y, width, height, class_2561.method_43471("itemGroup.search"));
        method_47404(class_2561.method_43470("Search...").method_27692(class_124.field_1063));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Right-click clears the search text
        if (field_22764 && button == 1) method_1852("");
        // After a right-click clears the text, the click still reaches the parent, so the field's
        // normal click handling runs too.
        return super.method_25402(mouseX, mouseY, button);
    }
}
