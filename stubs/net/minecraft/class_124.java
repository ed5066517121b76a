// Stand-in for the game: text formattings, each with its colour.
package net.minecraft;

public enum class_124 {
    field_1060(0x55FF55),
    field_1061(0xFF5555),
    field_1063(0x555555),
    field_1080(0xAAAAAA);

    final int colour;

    class_124(int colour) {
        this.colour = colour;
    }
}
