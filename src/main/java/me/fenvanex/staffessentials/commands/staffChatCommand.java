/*
 * Sends a /sc message to staff. The arguments are joined with single spaces, then decorated with
 * the configured prefix, name colour and chat colour. The line goes to every online player with
 * StaffEssentials.StaffChat, so the sender sees it too. Console senders get no reply.
 */
package me.fenvanex.staffessentials.commands;

import com.google.common.base.Joiner;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class staffChatCommand implements CommandExecutor {
    Main plugin;
    public staffChatCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player){

            Player p = (Player) sender;

            // The feature flag is checked before the permission, so even a player without the
            // permission gets the "enable" notice while the feature is off.
            if (plugin.getConfig().getBoolean("staffchat-enabled")) {
                if (p.hasPermission("StaffEssentials.StaffChat")) {

                    if (args.length == 0) {
                        p.sendMessage(CC.RED + "Incorrect Usage! /sc <message>.");


                    } else {

                        // Example: the arguments "hello" and "all" join to "hello all"; the
                        // sender's original spacing is lost.
                        String str = Joiner.on(" ").join(args);

                        // The config values are used as they are. With prefix P, name-color N,
                        // chat-color C and sender Alex, the line reads "P NAlex: Chello all". A
                        // missing key shows as the text "null".
                        String FinalStr = plugin.getConfig().getString("prefix") + " " + plugin.getConfig().getString("name-color") + sender.getName() + ": " + plugin.getConfig().getString("chat-color") + str;

                        for (Player player : Bukkit.getOnlinePlayers()) {
                            if (player.hasPermission("StaffEssentials.StaffChat")) {
                                player.sendMessage(FinalStr);
                            }
                        }
                    }
                }
            }else {
                p.sendMessage(CC.RED + "Please enable Staff Chat in the config.yml!");
            }
        }

        return true;
    }

}
