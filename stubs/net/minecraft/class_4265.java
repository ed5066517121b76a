// Stand-in for the game: a list whose rows hold widgets.
package net.minecraft;

import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends EntryList<E> {
    public class_4265(class_310 client, int width, int height, int top, int bottom, int rowHeight) {
        super(client, width, height, top, bottom, rowHeight);
    }

    /** A row that hands clicks to its widgets and keys and characters to the one focused. */
    public abstract static class class_4266<E extends class_4266<E>> extends EntryList.Row<E> implements ParentInput {
        private class_364 focused;

        public abstract List<? extends class_6379> method_37025();

        @Override
        public abstract List<? extends class_364> method_25396();

        @Override
        public class_364 method_25399() {
            return focused;
        }

        @Override
        public void setFocused(class_364 child) {
            focused = child;
        }
    }
}
