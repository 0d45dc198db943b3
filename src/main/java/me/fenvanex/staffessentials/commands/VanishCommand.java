/*
 * Toggles vanish for the sender, or for a player named in the first argument, through the shared
 * plugin.invis_players list. Hiding means every online player calls hidePlayer for the vanished
 * player, and showPlayer reverses it; both are keyed to this plugin, so hides made by other
 * plugins are tracked apart. Console senders and players without StaffEssentials.Vanish get no
 * reply, and the command always returns true.
 */
package me.fenvanex.staffessentials.commands;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {

    /**
     * The plugin is used both as the owner of the vanish list and as the key passed to hidePlayer
     * and showPlayer.
     */
    Main plugin;
    public VanishCommand(Main plugin){
        this.plugin = plugin;
    }



    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("vanish") && sender instanceof Player) {

            Player player = (Player) sender;

            if (player.hasPermission("StaffEssentials.Vanish")) {

                if (args.length == 0) {


                    // Membership in invis_players alone decides the toggle; hiding applies only to
                    // players online right now.
                    if (plugin.invis_players.contains(player)) {
                        player.sendMessage(CC.RED + "You have been unhidden from other players.");
                        plugin.invis_players.remove(player);


                        for (Player people : Bukkit.getOnlinePlayers()) {

                            people.showPlayer(plugin,player);

                        }

                    } else if (!plugin.invis_players.contains(player)) {
                        player.sendMessage(CC.GREEN + "You have been hidden from other players.");
                        plugin.invis_players.add(player);
                        for (Player people : Bukkit.getOnlinePlayers()) {

                            people.hidePlayer(plugin,player);

                        }


                    }


                } else {


                    // The lookup matches an online player's exact name, ignoring case; arguments
                    // after the first are ignored.
                    Player target = Bukkit.getPlayerExact(args[0]);

                    if (target != null) {

                        if (target.isOnline()) {

                            // Example: /vanish Alex when Alex is not in the list. Alex gets the
                            // green "hidden" message, the sender gets "Alex Is in Vanish.", then
                            // Alex is added and hidden from everyone online. Naming yourself
                            // follows this same path, so you get both messages.
                            if (!plugin.invis_players.contains(target)) {

                                target.sendMessage(CC.GREEN + "You have been hidden from other players.");
                                player.sendMessage(CC.GREEN + target.getDisplayName() + CC.GREEN + " Is in Vanish.");
                                plugin.invis_players.add(target);

                                for (Player people : Bukkit.getOnlinePlayers()) {

                                    people.hidePlayer(plugin,target);

                                }


                            } else if (plugin.invis_players.contains(target)) {

                                target.sendMessage(CC.RED + "You have been unhidden from other players.");
                                player.sendMessage(CC.RED + target.getDisplayName() + CC.RED + " Is no longer in Vanish.");
                                plugin.invis_players.remove(target);

                                for (Player people : Bukkit.getOnlinePlayers()) {

                                    people.showPlayer(plugin,target);

                                }

                            }

                        } else {
                            player.sendMessage(CC.RED + "This player isn't online!");
                        }

                    } else {
                        // Sent when the lookup returns null, meaning no online player has that
                        // name.
                        player.sendMessage(CC.RED + "Please specify a player!");
                    }


                }


            }
        }

        return true;
    }
}
