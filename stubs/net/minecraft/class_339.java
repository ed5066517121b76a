// Stand-in for the game: a widget, a box on the screen that draws itself and takes left clicks inside it while active
// and visible.
package net.minecraft;

public abstract class class_339 implements class_364, class_6379 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private class_2561 message;
    private class_7919 tooltip;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_25358(int width) {
        field_22758 = width;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return field_22759;
    }

    public class_2561 method_25369() {
        return message;
    }

    void setMessage(class_2561 message) {
        this.message = message;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public boolean method_25367() {
        return hovered;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        if (!field_22764) return;
        hovered = inside(mouseX, mouseY);
        method_48579(graphics, mouseX, mouseY, partialTicks);
        class_437 screen = class_310.method_1551().screen;
        if (hovered && tooltip != null && screen != null) screen.method_47415(tooltip.text);
    }

    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks);

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && inside(mouseX, mouseY);
    }

    private boolean inside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25354(class_310.method_1551().soundManager);
        onClick();
        return true;
    }

    /** What a left click inside does, after its sound. */
    void onClick() {
    }

    /**
     * This stub plays nothing, unlike the game, which plays the button click sound through the
     * given sound manager; a left click still goes on to onClick.
     */
    public void method_25354(class_1144 soundManager) {
    }
}
