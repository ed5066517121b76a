// Stand-in for the game: input that a parent hands to its children. A click goes to the children in order and the
// first that takes it gets the focus; keys and characters go to the focused child.
package net.minecraft;

import java.util.List;

public interface ParentInput extends class_364 {
    List<? extends class_364> method_25396();

    class_364 method_25399();

    void setFocused(class_364 child);

    @Override
    default boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : method_25396()) {
            if (child.method_25402(mouseX, mouseY, button)) {
                setFocused(child);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return method_25399() != null && method_25399().method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean method_25400(char character, int modifiers) {
        return method_25399() != null && method_25399().method_25400(character, modifiers);
    }
}
