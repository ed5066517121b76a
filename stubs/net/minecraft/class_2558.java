// Stand-in for the game: the click event of a text style, an action and its value.
package net.minecraft;

public class class_2558 {
    final class_2559 action;
    final String value;

    public class_2558(class_2559 action, String value) {
        this.action = action;
        this.value = value;
    }

    public enum class_2559 {
        /** Opens the file at the value's path. */
        field_11746
    }
}
