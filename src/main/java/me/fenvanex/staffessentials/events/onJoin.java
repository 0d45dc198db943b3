/*
 * When a player joins, hides every player in the plugin's invis_players collection from them, so
 * vanish also covers players who arrive after it was switched on.
 */
package me.fenvanex.staffessentials.events;

import me.fenvanex.staffessentials.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener {
    Main plugin;
    public onJoin(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {

        for (Player vanished : plugin.invis_players) {
            e.getPlayer().hidePlayer(plugin, vanished);
        }
    }
}
