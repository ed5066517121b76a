// Stand-in for the game: the draw context. It draws nothing; it records each text drawn, with its position and colour,
// and each texture as its name in brackets, so that a host can print the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record DrawnText(String text, int x, int y, int colour) {
    }

    public final List<DrawnText> texts = new ArrayList<>();

    public void method_25303(class_327 font, String text, int x, int y, int colour) {
        if (!text.isEmpty()) texts.add(new DrawnText(text, x, y, colour & 0xFFFFFF));
    }

    /** A text's own formatting gives its colour. */
    public void method_27535(class_327 font, class_2561 text, int x, int y, int colour) {
        method_25303(font, text.getString(), x, y, text.formatting == null ? colour : text.formatting.colour);
    }

    public void method_27534(class_327 font, class_2561 text, int centreX, int y, int colour) {
        method_27535(font, text, centreX - font.method_27525(text) / 2, y, colour);
    }

    /** An opaque fill covers the texts drawn inside it before. */
    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
        if (colour >>> 24 == 0xFF) texts.removeIf(text -> text.x() >= x1 && text.x() < x2 && text.y() >= y1 && text.y() < y2);
    }

    /** A texture that is not on the class path is reported, as the game logs a missing texture. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        texts.add(new DrawnText("[" + texture + "]", x, y, 0xFFFFFF));
        if (class_332.class.getResource(texture.resource()) == null) System.err.println("Missing texture: " + texture);
    }
}
