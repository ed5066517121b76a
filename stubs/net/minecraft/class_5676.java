// Stand-in for the game: a button that cycles through its values. A click moves to the next value and calls its
// on-change.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_4185 {
    private final class_2561 name;
    private final class_5677<T> builder;
    private final class_5679<T> onChange;
    private T value;

    @SuppressWarnings("unchecked")
    private class_5676(int x, int y, int width, int height, class_2561 name, class_5677<T> builder, class_5679<T> onChange) {
        super(x, y, width, height, name, button -> ((class_5676<T>) button).cycle(), field_40754);
        this.name = name;
        this.builder = builder;
        this.onChange = onChange;
        method_32605(builder.values.get(0));
    }

    public static class_5677<Boolean> method_32607(class_2561 onText, class_2561 offText) {
        return new class_5677<Boolean>(value -> value ? onText : offText).method_32620(List.of(true, false));
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueText) {
        return new class_5677<>(valueText);
    }

    /** Sets the value without calling on-change. */
    public void method_32605(T value) {
        this.value = value;
        class_2561 text = builder.valueText.apply(value);
        setMessage(builder.onlyValue ? text : class_2561.method_43470(name.getString() + ": " + text.getString()));
    }

    /**
     * This always steps forward, wrapping at the end, unlike the game, where a click with Shift
     * held steps backward.
     */
    private void cycle() {
        method_32605(builder.values.get((builder.values.indexOf(value) + 1) % builder.values.size()));
        onChange.onValueChange(this, value);
    }

    public interface class_5679<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static class class_5677<T> {
        private final Function<T, class_2561> valueText;
        private List<T> values = List.of();
        private boolean onlyValue;

        private class_5677(Function<T, class_2561> valueText) {
            this.valueText = valueText;
        }

        public class_5677<T> method_32620(Collection<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        public class_5677<T> method_32616() {
            onlyValue = true;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 name, class_5679<T> onChange) {
            return new class_5676<>(x, y, width, height, name, this, onChange);
        }
    }
}
