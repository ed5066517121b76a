// Stand-in for the game: chat text, a string with an optional formatting.
package net.minecraft;

public class class_2561 {
    private final String text;
    final class_124 formatting;

    private class_2561(String text, class_124 formatting) {
        this.text = text;
        this.formatting = formatting;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    /** There are no language files here, so a translatable text reads as its key. */
    public static class_2561 method_43471(String key) {
        return method_43470(key);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public String getString() {
        return text;
    }

    public class_2561 method_27692(class_124 formatting) {
        return new class_2561(text, formatting);
    }
}
