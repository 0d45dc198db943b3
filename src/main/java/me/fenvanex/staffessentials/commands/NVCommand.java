/*
 * Toggles night vision for the sender or for one named online player. Checks run in this order:
 * the sender is a player, has StaffEssentials.NightVision, nv-enabled is true, then the arguments
 * are read. Whether a call grants or removes the effect depends only on membership in
 * list_of_nv_players, not on the effects the player has now. So an effect from another source is
 * not seen, and the list stays in step with the effect only through this command.
 */
package me.fenvanex.staffessentials.commands;

import java.util.ArrayList;

import me.fenvanex.staffessentials.Main;
import me.fenvanex.staffessentials.Utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NVCommand implements CommandExecutor {
    Plugin plugin = Main.getPlugin(Main.class);
    /**
     * Main creates a single NVCommand, so this one list is shared by everyone who uses the
     * command. It lives in memory only and starts empty on each enable.
     */
    private final ArrayList<Player> list_of_nv_players = new ArrayList<>();


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {



        if (sender instanceof Player) {

            Player player = (Player) sender;

            if (player.hasPermission("StaffEssentials.NightVision")) {

                if (plugin.getConfig().getBoolean("nv-enabled")) {

                    if (args.length == 0) {

                        if (!list_of_nv_players.contains(player)) {
                            list_of_nv_players.add(player);
                            // The duration is in ticks: 999999999 / 20 is about 50 million
                            // seconds, roughly 1.6 years, so the effect lasts until it is removed.
                            player.addPotionEffect(
                                    new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, 999999999));
                            player.sendMessage(CC.GREEN + "You now have Night Vision!");

                        } else if (list_of_nv_players.contains(player)) {

                            list_of_nv_players.remove(player);
                            player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                            player.sendMessage(CC.RED + "You no longer have Night Vision!");
                        }

                    } else {


                        // getPlayerExact matches a full name of an online player, ignoring case,
                        // and returns null otherwise. Any arguments after the first are ignored.
                        Player target = Bukkit.getPlayerExact(args[0]);

                        if (target != null) {

                            if (!list_of_nv_players.contains(target)) {

                                list_of_nv_players.add(target);

                                target.addPotionEffect(
                                        new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, 999999999));
                                target.sendMessage(CC.GREEN + "You now have Night Vision!");
                                player.sendMessage(CC.GREEN + target.getDisplayName() + CC.GREEN + " Has been given Night Vision");
                            } else if (list_of_nv_players.contains(target)) {

                                list_of_nv_players.remove(target);
                                target.removePotionEffect(PotionEffectType.NIGHT_VISION);
                                target.sendMessage(CC.RED + "You no longer have Night Vision!");
                                player.sendMessage(CC.RED + target.getDisplayName() + CC.RED + " No longer has Night Vision!");
                            }

                        } else {
                            // Sent when no online player has the given name.
                            player.sendMessage(CC.GREEN + "Please specify a player!");
                        }
                    }

                } else {

                    player.sendMessage(CC.RED + CC.BOLD + "Please enable Night Vision in the config.yml!");

                }


            } else {
                // With no permission, returning false makes Bukkit print the usage text instead of
                // a custom message.
                return false;
            }

        }
        // Console senders fall through to here and get no reply.
        return true;
    }
}
