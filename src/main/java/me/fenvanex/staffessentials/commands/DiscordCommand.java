/*
 * Answers /discord with the text configured under "discord", but only when discord-enabled is true
 * and the sender has StaffEssentials.Discord. A sender without the permission gets no reply, and
 * the console is handled the same way as a player.
 */
package me.fenvanex.staffessentials.commands;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class DiscordCommand implements CommandExecutor {
    Plugin plugin = Main.getPlugin(Main.class);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("Discord")) {

            if (plugin.getConfig().getBoolean("discord-enabled")) {

                if (sender.hasPermission("StaffEssentials.Discord")) {

                    // When the key is missing, string concatenation prints the word "null" in
                    // place of the link.
                    String Discord = plugin.getConfig().getString("discord");

                    sender.sendMessage(CC.AQUA + "Discord" + CC.BLUE + ": " + CC.AQUA + Discord);
                }
            } else {
                sender.sendMessage(CC.RED + CC.BOLD + "Please enable Discord in the config.yml!");
            }
        }

        // Returns true in every case, so Bukkit never shows the usage text for this command.
        return true;
    }
}
