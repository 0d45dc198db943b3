/*
 * Drives two menus told apart only by their titles: a player head in the red BanGUI list opens a
 * confirm menu for that player, whose red concrete bans that player and kicks them if online, and
 * a barrier in either menu closes it.
 */
package me.fenvanex.staffessentials.events;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class OnBanGUIClick implements Listener {
    Main plugin;
    public OnBanGUIClick(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {

        String title = e.getView().getTitle();
        boolean banGUI = title.equals(CC.RED + "BanGUI");
        if (!banGUI && !title.equals(CC.RED + "Player To Ban")) {
            return;
        }

        // Every click in both menus is cancelled, including clicks on empty slots, so items cannot
        // be taken out.
        e.setCancelled(true);
        ItemStack item = e.getCurrentItem();
        if (item == null) {
            return;
        }

        Player player = (Player) e.getWhoClicked();

        if (banGUI && item.getType() == Material.PLAYER_HEAD) {
            // The head's display name is looked up as an online player's name; if no player
            // matches, the click does nothing.
            Player target = Bukkit.getPlayerExact(item.getItemMeta().getDisplayName());
            if (target != null) {
                plugin.openConfirmMenu(player, target);
            }
        } else if (!banGUI && item.getType() == Material.RED_CONCRETE) {
            // Expects slot 4 of the confirm menu to carry the target's name as its display name.
            String name = e.getInventory().getItem(4).getItemMeta().getDisplayName();
            String reason = CC.RED + "You have been banned by " + player.getName();
            // A null expiry makes the ban permanent, and the clicker is recorded as its source.
            Bukkit.getBanList(BanList.Type.NAME).addBan(name, reason, null, player.getName());
            Player target = Bukkit.getPlayerExact(name);
            if (target != null) {
                target.kickPlayer(reason);
            }
            player.closeInventory();
            player.sendMessage(CC.GREEN + name + " has been banned.");
        } else if (item.getType() == Material.BARRIER) {
            player.closeInventory();
        }
    }
}
