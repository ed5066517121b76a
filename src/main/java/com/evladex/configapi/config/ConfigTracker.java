/*
 * Keeps one shared registry, filled by every Config's constructor, that maps a mod id to its
 * configs of each type in creation order. loadConfigsForType loads one type's configs across all
 * mods at once.
 */
package com.evladex.configapi.config;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Tracks every config made, by mod and type, and loads them a type at a time.
 */
public class ConfigTracker {
    private static final ConfigTracker INSTANCE = new ConfigTracker();

    private final Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> configs = new LinkedHashMap<>();

    public static ConfigTracker get() {
        return INSTANCE;
    }

    void track(String modId, Config config) {
        configs.computeIfAbsent(modId, id -> new EnumMap<>(Config.ConfigType.class))
                .computeIfAbsent(config.getType(), type -> new LinkedHashSet<>()).add(config);
    }

    public Map<Config.ConfigType, LinkedHashSet<Config>> getConfigs(String modId) {
        // An unknown mod gets an empty map.
        return configs.getOrDefault(modId, Map.of());
    }

    public void loadConfigsForType(Config.ConfigType type) {
        // A mod with no config of this type gives an empty set, so it is skipped.
        configs.values().forEach(byType -> byType.getOrDefault(type, new LinkedHashSet<>()).forEach(Config::load));
    }
}
