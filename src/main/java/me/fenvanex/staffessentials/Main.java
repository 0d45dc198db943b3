/*
 * Starts the plugin and holds state and menus that the commands share. onEnable binds each command
 * name to its executor, registers the ban-menu click listener and the join listener, and writes
 * the default config file. The invis_players list lives here, so VanishCommand and any listener
 * built with this plugin see the same set of vanished players. openGUI and openConfirmMenu build
 * the two chest menus of the ban flow: first a grid of online players, then a single row that
 * confirms one chosen player.
 */
package me.fenvanex.staffessentials;

import java.util.ArrayList;

import me.fenvanex.staffessentials.Utils.CC;
import me.fenvanex.staffessentials.commands.BanGUI;
import me.fenvanex.staffessentials.commands.CCCommand;
import me.fenvanex.staffessentials.commands.DiscordCommand;
import me.fenvanex.staffessentials.commands.NVCommand;
import me.fenvanex.staffessentials.commands.ReloadCommand;
import me.fenvanex.staffessentials.commands.RepeatCommand;
import me.fenvanex.staffessentials.commands.ServerCommand;
import me.fenvanex.staffessentials.commands.VanishCommand;
import me.fenvanex.staffessentials.commands.pingCommand;
import me.fenvanex.staffessentials.commands.staffChatCommand;
import me.fenvanex.staffessentials.events.OnBanGUIClick;
import me.fenvanex.staffessentials.events.onJoin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Vanished players, added and removed only by VanishCommand; entries are Player objects, so
     * they refer to the live player session.
     */
    public ArrayList<Player> invis_players = new ArrayList<>();
    public ArrayList<Player> online_players = new ArrayList<>();


    //Enable Methods
    @Override
    public void onEnable() {
        //Command Registries
        getCommand("nightvision").setExecutor(new NVCommand());
        getCommand("staffessentialsreload").setExecutor(new ReloadCommand());
        // Executors given this instance can reach the shared list and the menu builders; the
        // others fetch the plugin on their own through getPlugin.
        getCommand("repeat").setExecutor(new RepeatCommand(this));
        getCommand("ping").setExecutor(new pingCommand());
        getCommand("cc").setExecutor(new CCCommand());
        getCommand("sc").setExecutor(new staffChatCommand(this));
        getCommand("bangui").setExecutor(new BanGUI(this));
        getCommand("server").setExecutor(new ServerCommand());
        getCommand("discord").setExecutor(new DiscordCommand());
        getCommand("vanish").setExecutor(new VanishCommand(this));


        //Events
        getServer().getPluginManager().registerEvents(new OnBanGUIClick(this),this);
        getServer().getPluginManager().registerEvents(new onJoin(this), this);
        //Config.yml Registry
        this.getConfig().options().copyDefaults();
        // Bukkit writes the bundled config.yml to the data folder only when no file is there yet,
        // so edits made by admins survive restarts.
        saveDefaultConfig();

    }


    /**
     * Builds a 45-slot menu (five rows of nine) with one head per online player, the viewer
     * included, and a Close barrier in slot 40, the middle of the bottom row (36 + 4). addItem
     * fills the first free slot from 0, so with 3 players the heads sit in slots 0 to 2. Because
     * slot 40 is taken after the first pass, at most 44 heads fit.
     */
    public void openGUI(Player player) {

        // Copies the online players into a list so the loop can index them; it is a snapshot taken
        // when the menu opens.
        ArrayList<Player> player_list = new ArrayList<>(player.getServer().getOnlinePlayers());
        Inventory bangui = Bukkit.createInventory(player, 45, CC.RED + "BanGUI");

        for (int i = 0; i < player_list.size(); i++){



            ItemStack playerhead = new ItemStack(Material.PLAYER_HEAD, 1);

            ItemStack close = new ItemStack(Material.BARRIER, 1);

            ItemMeta meta = playerhead.getItemMeta();

            assert meta != null;
            // The head carries only the player's name as its display name and no skin owner, so a
            // click handler can identify the player only by this name.
            meta.setDisplayName(player_list.get(i).getName());

            playerhead.setItemMeta(meta);

            ItemMeta closemeta = close.getItemMeta();

            assert closemeta != null;
            closemeta.setDisplayName(CC.RED + "Close The BanGUI");

            close.setItemMeta(closemeta);



            bangui.addItem(playerhead);

            bangui.setItem(40, close);

            player.openInventory(bangui);

        }
    }

    /**
     * Builds a one-row, 9-slot menu: a Ban button in slot 0, a head named after playerToBan in
     * slot 4 and a Cancel barrier in slot 8. The loop writes the same head into slot 4 on every
     * pass, so the result does not depend on how many players are online.
     */
    public void openConfirmMenu(Player p, Player playerToBan) {

        ArrayList<Player> player_list = new ArrayList<>(p.getServer().getOnlinePlayers());
        Inventory banPlayerMenu = Bukkit.createInventory(p, 9, CC.RED + "Player To Ban");

        ItemStack ban = new ItemStack(Material.RED_CONCRETE, 1);
        ItemMeta ban_meta = ban.getItemMeta();

        assert ban_meta != null;
        ban_meta.setDisplayName(CC.DARK_AQUA + "Ban");

        ban.setItemMeta(ban_meta);



        banPlayerMenu.setItem(0,ban);

        for (int i = 0; i < player_list.size(); ++i) {

            ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD, 1);

            ItemMeta playerMeta = playerHead.getItemMeta();

            assert playerMeta != null;
            playerMeta.setDisplayName(playerToBan.getName());
            playerHead.setItemMeta(playerMeta);
            banPlayerMenu.setItem(4, playerHead);

        }

        ItemStack cancel = new ItemStack(Material.BARRIER, 1);
        ItemMeta cancel_Meta = cancel.getItemMeta();

        assert cancel_Meta != null;
        cancel_Meta.setDisplayName(CC.RED + "Cancel");

        cancel.setItemMeta(cancel_Meta);

        banPlayerMenu.setItem(8, cancel);

        p.openInventory(banPlayerMenu);
    }
}
