/*
 * Named RGB colors packed as 0xRRGGBB ints for Graphics.setColor; the first sixteen use the
 * standard web color names and values.
 */
package book;

/**
 * class Color - define basic colors for used with Graphics class
 */
public class Color {

    public static final int AQUA = 0x00ffff;
    public static final int BLACK = 0x000000;
    public static final int BLUE = 0x0000ff;
    public static final int FUCHSIA = 0xff00ff;
    public static final int GRAY = 0x808080;
    public static final int GREEN = 0x008000;
    public static final int LIME = 0x00ff00;
    public static final int MAROON = 0x800000;
    public static final int NAVY = 0x000080;
    public static final int OLIVE = 0x808000;
    public static final int PURPLE = 0x800080;
    public static final int RED = 0xff0000;
    public static final int SILVER = 0xc0c0c0;
    public static final int TEAL = 0x008080;
    public static final int WHITE = 0xffffff;
    public static final int YELLOW = 0xffff00;

    /**
     * Extra shades beyond the basic set; ShowDate paints its date strip with LIGHTSKYBLUE.
     */
    public static final int LIGHTSKYBLUE = 0x87CEFA;
    public static final int CYAN = 0x99CCCC;
}
