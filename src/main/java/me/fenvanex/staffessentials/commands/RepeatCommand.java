/*
 * Parses a repeat request and hands it to a CommandRunnable scheduled with a one-tick period, then
 * tells the sender what will repeat and how many times.
 */
package me.fenvanex.staffessentials.commands;

import java.util.Arrays;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;
import me.fenvanex.staffessentials.Utils.CommandRunnable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RepeatCommand implements CommandExecutor {
    Main plugin;
    public RepeatCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The command needs a count, a flag, a name and at least one command word; anything less,
        // or a missing permission, returns false so the usage message is sent.
        if (!sender.hasPermission("StaffEssentials.Repeat") || args.length < 4) {
            return false;
        }

        int times;
        try {
            times = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            return false;
        }

        // For "repeat 3 true show1 ping Bob", args[3] onward rejoin as "ping Bob"; args[1] counts
        // as true only when it reads "true" in any letter case.
        String repeated = String.join(" ", Arrays.copyOfRange(args, 3, args.length));
        new CommandRunnable(repeated, times, Boolean.parseBoolean(args[1]), args[2]).runTaskTimer(plugin, 0, 1);
        sender.sendMessage(CC.GREEN + "Repeating " + repeated + " " + times + " times.");
        return true;
    }
}
