// Stand-in for the game: a screen. Shown by the client, it lays out its widgets at the client's GUI size; it draws the
// widgets added to be drawn and hands input to its children; Escape closes it.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class class_437 implements ParentInput {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_339> drawables = new ArrayList<>();
    private class_364 focused;
    private class_2561 tooltip;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Clears the old widgets and lays the screen out again. */
    void init(class_310 client, int width, int height) {
        children.clear();
        drawables.clear();
        focused = null;
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        drawables.add(widget);
        return method_25429(widget);
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        for (class_339 widget : drawables) widget.method_25394(graphics, mouseX, mouseY, partialTicks);
    }

    /** Draws one frame, then the tooltip that the frame asked for, a line at a time beside the mouse. */
    public void renderFrame(class_332 graphics, int mouseX, int mouseY) {
        tooltip = null;
        method_25394(graphics, mouseX, mouseY, 0);
        if (tooltip == null) return;
        String[] lines = tooltip.getString().split("\n");
        for (int i = 0; i < lines.length; i++) graphics.method_25303(field_22793, lines[i], mouseX + 12, mouseY + 12 + i * 10, 0xFFFFFF);
    }

    /** With no world loaded, as here, the background is opaque and covers whatever was drawn before it. */
    public void method_25420(class_332 graphics) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0xFF101010);
    }

    public void method_47415(class_2561 tooltip) {
        this.tooltip = tooltip;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Runs the style's click event: an open-file event hands the file to the host's file opener. */
    public boolean method_25430(class_2583 style) {
        if (style.clickEvent == null) return false;
        File file = new File(style.clickEvent.value);
        if (file.isFile()) field_22787.openedFiles.add(file);
        else System.err.println("No such file to open: " + file);
        return true;
    }

    @Override
    public List<class_364> method_25396() {
        return children;
    }

    @Override
    public class_364 method_25399() {
        return focused;
    }

    @Override
    public void setFocused(class_364 child) {
        focused = child;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256) return ParentInput.super.method_25404(keyCode, scanCode, modifiers);
        method_25419();
        return true;
    }
}
