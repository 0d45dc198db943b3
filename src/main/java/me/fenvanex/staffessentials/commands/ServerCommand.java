/*
 * Shows any sender, with no permission check, the config's server value in colour, or a bold red
 * request to enable it when server-enabled is not true; the config is read on every call, so a
 * reload takes effect at once.
 */
package me.fenvanex.staffessentials.commands;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class ServerCommand implements CommandExecutor {
    Plugin plugin = Main.getPlugin(Main.class);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (plugin.getConfig().getBoolean("server-enabled")) {
            String server = plugin.getConfig().getString("server");
            sender.sendMessage(CC.AQUA + "Server" + CC.BLUE + ": " + CC.AQUA + server);
        } else {
            sender.sendMessage(CC.RED + CC.BOLD + "Please enable Server in the config.yml!");
        }

        // Always true, so no usage message is sent.
        return true;
    }
}
