package com.evladex.configapi;

import java.io.File;

public class ConfigAPI {
    public static final String MOD_ID = "configapi";

    /** The game's config folder, relative to the working directory as the game runs; each config keeps its file here. */
    public static final File CONFIG_FOLDER = new File("config");

    public static void init() {
        CONFIG_FOLDER.mkdirs();
    }
}
