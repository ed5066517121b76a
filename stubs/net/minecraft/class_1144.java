// Stand-in for the game: the sound manager that a clicked widget plays its sound with. It plays nothing here.
package net.minecraft;

public class class_1144 {
}
