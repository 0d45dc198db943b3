/*
 * Reports a player's ping in milliseconds: the player named by the first argument, or else the
 * sender when the sender is a player.
 */
package me.fenvanex.staffessentials.commands;

import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class pingCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        Player target = null;
        if (args.length > 0) {
            target = Bukkit.getPlayerExact(args[0]);
        } else if (sender instanceof Player) {
            target = (Player) sender;
        }

        // Null when the named player is not online, or when the console gave no name; arguments
        // after the first are ignored.
        if (target == null) {
            sender.sendMessage(CC.RED + "Please specify a player!");
        } else {
            sender.sendMessage(CC.GREEN + target.getName() + "'s ping" + CC.BLUE + ": " + CC.GREEN + target.getPing() + "ms");
        }

        // Always true, so no usage text follows the error.
        return true;
    }
}
