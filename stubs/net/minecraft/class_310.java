// Stand-in for the game: the running client, which shows one screen at a time at one fixed GUI size.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class class_310 {
    /** The GUI size of a 1920 x 1080 window at GUI scale 3. */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;
    private static final class_310 INSTANCE = new class_310();

    public final class_327 field_1772 = new class_327();
    final class_1144 soundManager = new class_1144();
    /** The screen shown now, or null. */
    public class_437 screen;
    /** The files handed to the host's file opener, in order. */
    public final List<File> openedFiles = new ArrayList<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }
}
