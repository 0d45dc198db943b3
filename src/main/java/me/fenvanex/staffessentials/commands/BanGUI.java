/*
 * Runs /bangui: a player sender gets the ban menu from Main.openGUI, but only while bangui-enabled
 * is true in the config.
 */
package me.fenvanex.staffessentials.commands;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanGUI implements CommandExecutor {
    Main plugin;
    public BanGUI(Main plugin){
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {



        if (sender instanceof Player  && plugin.getConfig().getBoolean("bangui-enabled")) {
            Player player = (Player) sender;
            plugin.openGUI(player);
            return true;
        }

        // The console also ends up here even when the flag is on. Returning false makes Bukkit
        // print the command's usage text as well.
        sender.sendMessage(CC.RED + CC.BOLD + "Please enable the BanGUI in the config.yml!");
        return false;
    }


}
