/*
 * Draws a standard button and then overlays an image at its top-left corner, with a text label to
 * the right of the image. The image and its size are fixed at construction, and getters expose
 * them to callers.
 */
package com.evladex.configapi.client.screen.widget;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5244;

public class ImageTextButton extends class_4185 {
    private final class_2561 buttonText;
    private final class_2960 image;
    private final int imageWidth;
    private final int imageHeight;

    public ImageTextButton(int x, int y, int width, int height, class_2561 buttonText, class_2960 image, int imageWidth, int imageHeight, class_4185.class_4241 onPress) {
        // The parent gets a constant label. The visible text is buttonText, which the render
        // method draws itself.
        super(x, y, width, height, class_5244.field_39003, onPress, field_40754);
        this.buttonText = buttonText;
        this.image = image;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.method_48579(guiGraphics, mouseX, mouseY, partialTicks);
        // Drawn after the parent, this maps the whole texture from coordinate 0,0 onto an
        // imageWidth by imageHeight area.
        guiGraphics.method_25290(image, method_46426(), method_46427(), 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
        // The text starts 2 pixels past the image. Its y offset is the height halved twice plus 1,
        // so a height of 20 gives 20/2=10, 10/2=5, then 6. The colour 16777215 is 0xFFFFFF.
        guiGraphics.method_27535(class_310.method_1551().field_1772,
                buttonText,
                method_46426() + imageWidth + 2,
                method_46427() + (field_22759 / 2) / 2 + 1,
                16777215);
    }

    public class_2960 getImage() {
        return image;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }
}
