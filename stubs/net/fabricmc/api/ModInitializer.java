// Stand-in for Fabric: a mod's main entry point, named in its fabric.mod.json.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
