// Stand-in for the game: what both kinds of list share. Rows are laid out from top + 4, one row height apart, centred
// on the list; a click goes to the row under the mouse, which then has the focus, and keys go to the focused row.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class EntryList<E extends EntryList.Row<E>> implements ParentInput {
    protected final class_310 field_22740;
    protected int field_22742;
    private final int top;
    private final int bottom;
    private final int rowHeight;
    private final List<E> rows = new ArrayList<>();
    private double scrollAmount;
    private E selected;
    private E focused;
    private E hovered;

    public EntryList(class_310 client, int width, int height, int top, int bottom, int rowHeight) {
        this.field_22740 = client;
        this.field_22742 = width;
        this.top = top;
        this.bottom = bottom;
        this.rowHeight = rowHeight;
    }

    public int method_25321(E row) {
        row.list = this;
        rows.add(row);
        return rows.size() - 1;
    }

    public void method_25339() {
        rows.clear();
    }

    @Override
    public List<E> method_25396() {
        return rows;
    }

    /**
     * The amount is stored as given in this stub, unlike the game, which clamps it between zero
     * and the list's maximum scroll; a negative or too-large amount here shifts the rows past
     * those limits.
     */
    public void method_25307(double scrollAmount) {
        this.scrollAmount = scrollAmount;
    }

    public E method_25334() {
        return selected;
    }

    public void method_25313(E row) {
        selected = row;
    }

    public E method_37019() {
        return hovered;
    }

    public E method_25336() {
        return focused;
    }

    @Override
    public class_364 method_25399() {
        return method_25336();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setFocused(class_364 row) {
        focused = (E) row;
    }

    public int method_25322() {
        return 220;
    }

    protected int method_25329() {
        return field_22742 / 2 + 124;
    }

    private int rowLeft() {
        return field_22742 / 2 - method_25322() / 2;
    }

    private int rowTop(int index) {
        return top + 4 + index * rowHeight - (int) scrollAmount;
    }

    E rowAt(double mouseX, double mouseY) {
        if (mouseX < rowLeft() || mouseX >= rowLeft() + method_25322() || mouseY < top || mouseY >= bottom) return null;
        int index = (int) Math.floor((mouseY - rowTop(0)) / rowHeight);
        return index >= 0 && index < rows.size() ? rows.get(index) : null;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        hovered = rowAt(mouseX, mouseY);
        for (int i = 0; i < rows.size(); i++) {
            int rowTop = rowTop(i);
            if (rowTop + rowHeight > top && rowTop < bottom) {
                rows.get(i).method_25343(graphics, i, rowTop, rowLeft(), method_25322(), rowHeight - 4, mouseX, mouseY, rows.get(i) == hovered, partialTicks);
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E row = rowAt(mouseX, mouseY);
        if (row == null || !row.method_25402(mouseX, mouseY, button)) return false;
        focused = row;
        return true;
    }

    public abstract static class Row<E extends Row<E>> implements class_364 {
        EntryList<E> list;

        public abstract void method_25343(class_332 graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks);

        /** True for the row under the mouse. */
        @Override
        public boolean method_25405(double mouseX, double mouseY) {
            return list != null && list.rowAt(mouseX, mouseY) == this;
        }
    }
}
