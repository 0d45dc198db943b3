// Stand-in for the Bukkit API: a player on the stand-in Server, who shows what he sees as lines.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private final int ping;
    private final List<String> permissions;
    private final Set<PotionEffectType> effects = new HashSet<>();
    private final Set<Player> hidden = new HashSet<>();
    private InventoryView view;
    private boolean online = true;

    public Player(Server server, String name, int ping, List<String> permissions) {
        this.server = server;
        this.name = name;
        this.ping = ping;
        this.permissions = permissions;
    }

    private void show(String text) {
        server.print("[" + name + "] " + text);
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        show(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only the exact names given at join count; Bukkit also grants permissions through
        // operator status, permission defaults and child permissions.
        return permissions.contains(permission);
    }

    public Server getServer() {
        return server;
    }

    public boolean isOnline() {
        return online;
    }

    public int getPing() {
        return ping;
    }

    /**
     * Replaces any open view without closing it first or firing events, unlike Bukkit.
     */
    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(this, inventory);
        show("opens " + view.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                server.print("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
            }
        }
        return view;
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    public void closeInventory() {
        if (view != null) {
            show("closes " + view.getTitle());
            view = null;
        }
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // Only the type is kept, so the effect never runs out, unlike Bukkit, where its duration
        // ends it.
        effects.add(effect.getType());
        show("gets " + effect.getType().getName());
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type)) {
            show("loses " + type.getName());
        }
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    public void hidePlayer(Plugin plugin, Player player) {
        if (player != this && hidden.add(player)) {
            show("no longer sees " + player.getName());
        }
    }

    public void showPlayer(Plugin plugin, Player player) {
        if (hidden.remove(player)) {
            show("sees " + player.getName());
        }
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public void kickPlayer(String message) {
        show("kicked: " + message);
        online = false;
    }
}
