// Stand-in for the game: a list of selectable rows.
package net.minecraft;

public abstract class class_4280<E extends class_4280.class_4281<E>> extends EntryList<E> {
    public class_4280(class_310 client, int width, int height, int top, int bottom, int rowHeight) {
        super(client, width, height, top, bottom, rowHeight);
    }

    /** A row that takes no click by itself. */
    public abstract static class class_4281<E extends class_4281<E>> extends EntryList.Row<E> {
        public abstract class_2561 method_37006();
    }
}
