package com.evladex.configapi.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ConfigValueTypes {

    /**
     * A value of a config. All but the last element of its path are its categories; the last is its key. Made for a
     * config, it joins that config's data, and each change is written to the config's file at once.
     */
    public static class ConfigValue<T> {
        private final Config config;
        private final List<String> path;
        private final T defaultValue;
        private final Function<String, T> parser;
        private final List<String> comments;
        private T value;

        public ConfigValue(Config config, List<String> path, T defaultValue, Function<String, T> parser, String... comments) {
            this.config = config;
            this.path = List.copyOf(path);
            this.defaultValue = defaultValue;
            this.parser = parser;
            this.comments = new ArrayList<>(List.of(comments));

            if (defaultValue instanceof Enum<?> constant) {
                this.comments.add("Allowed Values: " + Arrays.stream(constant.getDeclaringClass().getEnumConstants()).map(Enum::name).collect(Collectors.joining(", ")));
            }

            set(defaultValue);
            config.getConfigData().getConfigValues().put(getKey(), this);
        }

        public List<String> getPath() {
            return path;
        }

        public String getKey() {
            return path.get(path.size() - 1);
        }

        public T getDefaultValue() {
            return defaultValue;
        }

        public T getValue() {
            return value;
        }

        public Function<String, T> getParser() {
            return parser;
        }

        public List<String> getComments() {
            return comments;
        }

        public void setValue(T value) {
            set(value);
            config.save();
        }

        /** Sets the value without saving. A list is held in a list of this value's own, so edits never reach the default. */
        @SuppressWarnings("unchecked")
        void set(Object value) {
            this.value = (T) (value instanceof List<?> list ? new ArrayList<>(list) : value);
        }
    }

    /**
     * A number value with a minimum and a maximum.
     */
    public static class NumberValue<T extends Number & Comparable<T>> extends ConfigValue<T> {
        private final T min;
        private final T max;

        public NumberValue(Config config, List<String> path, T defaultValue, T min, T max, Function<String, T> parser, String... comments) {
            super(config, path, defaultValue, parser, comments);
            this.min = min;
            this.max = max;
        }

        /** Both ends are in range. */
        public boolean isInRange(T value) {
            return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
        }
    }
}
