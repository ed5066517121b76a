// Stand-in for Fabric: the side the game runs on.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
