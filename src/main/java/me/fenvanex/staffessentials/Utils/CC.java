/*
 * Holds section-sign chat formatting codes that commands prefix to message text to colour or bold
 * it.
 */
package me.fenvanex.staffessentials.Utils;

public class CC {
    public static final String RED = "§c";
    public static final String BOLD = "§l";
    public static final String GREEN = "§a";
    public static final String DARK_AQUA = "§3";
    public static final String AQUA = "§b";
    public static final String BLUE = "§9";
}
