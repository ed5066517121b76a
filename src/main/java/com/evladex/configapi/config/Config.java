package com.evladex.configapi.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.evladex.configapi.ConfigAPI;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * A mod's config of one type, kept in a TOML file in the game's config folder. It is tracked when it is made.
 */
public class Config {
    private final String modId;
    private final ConfigType type;
    private final ConfigData configData = new ConfigData();

    public Config(String modId, ConfigType type) {
        this.modId = modId;
        this.type = type;
        ConfigTracker.get().track(modId, this);
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + "." + type.extension();
    }

    public File getConfigFile() {
        return new File(ConfigAPI.CONFIG_FOLDER, getFileName());
    }

    public ConfigType getType() {
        return type;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    private Collection<ConfigValueTypes.ConfigValue<?>> values() {
        return configData.getConfigValues().values();
    }

    public Object getValue(String key) {
        return configData.getConfigValues().get(key).getValue();
    }

    public void setValue(String key, Object value) {
        configData.getConfigValues().get(key).set(value);
        save();
    }

    public void resetAllConfigs() {
        values().forEach(value -> value.set(value.getDefaultValue()));
        save();
    }

    public boolean allConfigsOnDefault() {
        return values().stream().allMatch(value -> value.getValue().equals(value.getDefaultValue()));
    }

    /** Writes every value under its categories' table, with its comments, enums by name and lists as arrays. */
    public void save() {
        CommentedConfig toml = TomlFormat.newConfig(LinkedHashMap::new);

        for (ConfigValueTypes.ConfigValue<?> value : values()) {
            toml.set(value.getPath(), value.getValue() instanceof Enum<?> constant ? constant.name() : value.getValue());
            toml.setComment(value.getPath(), value.getComments().stream().map(comment -> " " + comment).collect(Collectors.joining("\n")));
        }

        TomlFormat.instance().createWriter().write(toml, getConfigFile(), WritingMode.REPLACE);
    }

    /** Reads the file back into the values. A missing file is written with the defaults. */
    void load() {
        if (!getConfigFile().exists()) {
            save();
            return;
        }

        CommentedConfig toml = TomlFormat.instance().createParser().parse(getConfigFile(), FileNotFoundAction.THROW_ERROR);
        values().forEach(value -> value.set(read(value, toml.get(value.getPath()))));
    }

    /** A list is read as a list, anything else through the value's parser; a value that is missing, does not parse or is out of range gives the default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object read(ConfigValueTypes.ConfigValue<?> value, Object stored) {
        if (stored == null) return value.getDefaultValue();

        try {
            Object parsed = stored instanceof List<?> && value.getDefaultValue() instanceof List<?> ? stored : value.getParser().apply(stored.toString());
            if (!(value instanceof ConfigValueTypes.NumberValue number) || number.isInRange((Number) parsed)) return parsed;
        } catch (RuntimeException e) {
            // It does not parse.
        }

        return value.getDefaultValue();
    }

    public enum ConfigType {
        CLIENT,
        SERVER;

        public String extension() {
            return "toml";
        }
    }
}
