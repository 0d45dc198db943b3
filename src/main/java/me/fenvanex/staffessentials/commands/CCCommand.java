/*
 * Clears chat for /cc when the sender has StaffEssentials.ClearChat and clearchat-enabled is true.
 * Each online player without the Bypass permission gets numOfLinesToClear empty lines, then
 * ClearChatMessage with %player% replaced by the sender's name. Players with Bypass keep their
 * chat and only get a confirmation.
 */
package me.fenvanex.staffessentials.commands;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CCCommand implements CommandExecutor {
    /**
     * getPlugin looks up the loaded Main instance, so this executor can be built with no
     * arguments, but only once Main has been loaded.
     */
    Plugin plugin = Main.getPlugin(Main.class);


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("cc") && sender.hasPermission("StaffEssentials.ClearChat") && plugin.getConfig().getBoolean("clearchat-enabled")) {

            for (Player p : Bukkit.getOnlinePlayers()) {


                if (p.hasPermission("StaffEssentials.ClearChat.Bypass")) {
                    p.sendMessage(CC.GREEN + "Chat has successfully be cleared.");
                } else {

                    // The count is read from the config on each pass; a missing key reads as 0, so
                    // no blank lines are sent.
                    for (int i = 0; i < plugin.getConfig().getInt("numOfLinesToClear"); ++i) {
                        p.sendMessage("");
                    }

                    String msg = plugin.getConfig().getString("ClearChatMessage");



                    // ClearChatMessage has to be set. getString returns null for a missing key,
                    // and the assert only runs when the JVM is started with -ea.
                    assert msg != null;
                    msg = msg.replaceAll("%player%", sender.getName());
                    p.sendMessage(msg);

                }



            }

            return true;

        }
        // This reply covers a missing permission as well as the feature being turned off.
        sender.sendMessage(CC.RED + "Please Enable Clear Chat in the config.yml!");
        return false;
    }
}
