// Stand-in for the game: something that can be narrated.
package net.minecraft;

public interface class_6379 {
}
