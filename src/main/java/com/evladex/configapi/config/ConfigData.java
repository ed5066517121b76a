package com.evladex.configapi.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of one config by key, in the order they were declared.
 */
public class ConfigData {
    private final Map<String, ConfigValueTypes.ConfigValue<?>> configValues = new LinkedHashMap<>();

    public Map<String, ConfigValueTypes.ConfigValue<?>> getConfigValues() {
        return configValues;
    }
}
