// Stand-in for the Bukkit API: the materials that the plugin names.
package org.bukkit;

public enum Material {
    PLAYER_HEAD, BARRIER, RED_CONCRETE
}
