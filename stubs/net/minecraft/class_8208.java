// Stand-in for the game: a widget that draws a texture.
package net.minecraft;

public class class_8208 extends class_339 {
    private final class_2960 texture;

    public class_8208(int x, int y, int width, int height, class_2960 texture) {
        super(x, y, width, height, class_5244.field_39003);
        this.texture = texture;
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.method_25290(texture, method_46426(), method_46427(), 0, 0, field_22758, field_22759, field_22758, field_22759);
    }
}
