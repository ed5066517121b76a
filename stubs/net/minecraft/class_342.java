// Stand-in for the game: a one-line text box. A click inside focuses it; typed characters append and Backspace
// removes the last one, each change calling its responder. It holds at most 32 characters unless told otherwise.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 font;
    private String text = "";
    private Consumer<String> responder;
    private int textColour = 0xFFFFFF;
    private class_2561 hint;
    private int maxLength = 32;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(this.text);
    }

    /**
     * This stub only stores the limit, unlike the game, which also cuts text already longer than
     * it and calls the responder.
     */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1863(Consumer<String> responder) {
        this.responder = responder;
    }

    public void method_1868(int colour) {
        textColour = colour;
    }

    public void method_47404(class_2561 hint) {
        this.hint = hint;
    }

    /**
     * Any character is appended here, even while inactive; the game checks both of these and
     * inserts at the cursor.
     */
    @Override
    public boolean method_25400(char character, int modifiers) {
        method_1852(text + character);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || text.isEmpty()) return false;
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        int textY = method_46427() + (field_22759 - 8) / 2;
        if (text.isEmpty() && hint != null) graphics.method_27535(font, hint, method_46426() + 4, textY, textColour);
        else graphics.method_25303(font, text, method_46426() + 4, textY, textColour);
    }
}
