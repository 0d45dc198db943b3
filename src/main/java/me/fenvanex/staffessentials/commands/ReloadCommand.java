/*
 * Lets a sender holding the StaffEssentials.Reload permission re-read the plugin's config.yml from
 * disk and get a green confirmation; any other sender gets false.
 */
package me.fenvanex.staffessentials.commands;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class ReloadCommand implements CommandExecutor {
    Plugin plugin = Main.getPlugin(Main.class);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender.hasPermission("StaffEssentials.Reload")) {
            plugin.reloadConfig();
            sender.sendMessage(CC.GREEN + "The config.yml has been reloaded.");
            return true;
        }

        // Returning false makes the server send the command's plugin.yml usage, so a refused
        // sender sees no permission message.
        return false;
    }
}
