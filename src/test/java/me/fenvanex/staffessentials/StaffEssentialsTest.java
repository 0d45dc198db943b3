/*
 * Runs the plugin end to end on a fresh in-memory server for each test, with its files in a
 * temporary folder and every printed line captured in one buffer. Player output appears as "[Name]
 * text" and console output as "[CONSOLE] text", so assertions compare exact lines, § codes
 * included. The helpers shown and run return only one action's output, and config edits config.yml
 * in place and then reloads it.
 */
package me.fenvanex.staffessentials;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.potion.PotionEffectType.NIGHT_VISION;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.BanList;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StaffEssentialsTest {
    @TempDir
    File dir;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;
    CommandSender console;

    @BeforeEach
    void start() throws Exception {
        server = new Server(dir, new PrintStream(out, true, UTF_8));
        // Reads plugin.yml from the test classpath, registers its commands and enables the plugin,
        // which writes config.yml on the first load.
        server.load(getClass().getClassLoader());
        console = server.getConsoleSender();
    }

    String shown(Runnable action) {
        // Clearing first means the result holds only what this action printed, not output from
        // earlier joins or commands.
        out.reset();
        action.run();
        return out.toString(UTF_8);
    }

    String run(CommandSender sender, String line) {
        return shown(() -> server.dispatchCommand(sender, line));
    }

    void config(String key, String value) throws Exception {
        Path file = dir.toPath().resolve("plugins/StaffEssentials/config.yml");
        // The key goes into the regex unescaped, and only a top-level line starting with the key
        // and a colon is replaced: config("server", "mc.edited.net") rewrites "server: ..." but
        // leaves "server-enabled: ..." alone.
        Files.writeString(file, Files.readString(file).replaceAll("(?m)^" + key + ":.*", key + ": " + value));
        run(console, "staffessentialsreload");
    }

    @Test
    void configIsWrittenOnFirstLoadAndKeptOnTheNext() throws Exception {
        Path file = dir.toPath().resolve("plugins/StaffEssentials/config.yml");
        Files.writeString(file, Files.readString(file).replace("discord.gg/example", "discord.gg/edited"));
        // A second load on the same folder must keep the edited file, so the plugin writes its
        // config only when none exists.
        start();
        assertTrue(run(console, "discord").contains("discord.gg/edited"));
    }

    @Test
    void reloadAppliesAnEditedConfig() throws Exception {
        config("server", "mc.edited.net");
        assertTrue(run(console, "server").contains("§bServer§9: §bmc.edited.net"));
    }

    @Test
    void nightVisionTogglesForSelfAndTarget() {
        Player alice = server.join("Alice", 30, "StaffEssentials.NightVision");
        Player bob = server.join("Bob", 40);
        run(alice, "nightvision");
        assertTrue(alice.hasPotionEffect(NIGHT_VISION));
        run(alice, "nightvision");
        assertFalse(alice.hasPotionEffect(NIGHT_VISION));
        // With a name given, the effect goes to Bob, who holds no permission himself.
        run(alice, "nightvision Bob");
        assertTrue(bob.hasPotionEffect(NIGHT_VISION));
    }

    @Test
    void nightVisionRefusals() throws Exception {
        Player alice = server.join("Alice", 30, "StaffEssentials.NightVision");
        Player bob = server.join("Bob", 40);
        // An unknown target gets a green message, and Bob, who lacks the permission, gets the
        // usage line that a false return produces.
        assertEquals("[Alice] §aPlease specify a player!\n", run(alice, "nightvision Nobody"));
        assertEquals("[Bob] /nightvision [player]\n", run(bob, "nightvision"));
        config("nv-enabled", "false");
        run(alice, "nightvision");
        assertFalse(alice.hasPotionEffect(NIGHT_VISION));
    }

    @Test
    void vanishHidesFromPlayersOnlineAndJoiningLater() {
        Player alice = server.join("Alice", 30, "StaffEssentials.Vanish");
        Player bob = server.join("Bob", 40);
        run(alice, "vanish");
        // Carol joins after the vanish, so hiding Alice from her relies on the join listener.
        Player carol = server.join("Carol", 50);
        assertFalse(bob.canSee(alice) || carol.canSee(alice));
        run(alice, "vanish");
        assertTrue(bob.canSee(alice) && carol.canSee(alice));
        run(alice, "vanish Bob");
        assertFalse(alice.canSee(bob) || carol.canSee(bob));
    }

    @Test
    void clearChatSparesBypassHoldersAndRunsFromTheConsole() {
        server.join("Bob", 40);
        server.join("Ann", 50, "StaffEssentials.ClearChat.Bypass");
        String shown = run(console, "cc");
        // Bob gets 100 empty lines, each shown as "[Bob] ", while Ann, who holds the bypass
        // permission, gets none.
        assertEquals(100, shown.lines().filter("[Bob] "::equals).count());
        assertTrue(shown.contains("[Bob] §aThe chat has been cleared by CONSOLE.\n"));
        assertTrue(shown.contains("[Ann] §aChat has successfully be cleared.\n"));
        assertFalse(shown.contains("[Ann] \n"));
    }

    @Test
    void staffChatReachesOnlyStaff() {
        Player alice = server.join("Alice", 30, "StaffEssentials.StaffChat");
        server.join("Bob", 40);
        // The whole output is Alice's line, so Bob, who lacks the permission, receives nothing.
        assertEquals("[Alice] §3[Staff] §bAlice: §fhi all\n", run(alice, "sc hi all"));
        assertEquals("[Alice] §cIncorrect Usage! /sc <message>.\n", run(alice, "sc"));
    }

    @Test
    void banGUIBansAndKicksTheChosenPlayer() {
        Player alice = server.join("Alice", 30);
        server.join("Bob", 40);
        run(alice, "bangui");
        // Slot 1 of the BanGUI must hold Bob's head: the click is cancelled and leaves open a
        // confirm menu naming Bob in slot 4.
        assertTrue(server.click(alice, 1).isCancelled());
        assertEquals("Bob", alice.getOpenInventory().getTopInventory().getItem(4).getItemMeta().getDisplayName());
        assertEquals("[Bob] kicked: §cYou have been banned by Alice\n[Alice] closes §cPlayer To Ban\n"
                + "[Alice] §aBob has been banned.\n", shown(() -> server.click(alice, 0)));
        assertNull(server.join("Bob", 40));
    }

    @Test
    void banGUICancelAndRefusal() throws Exception {
        Player alice = server.join("Alice", 30);
        server.join("Bob", 40);
        run(alice, "bangui");
        server.click(alice, 1);
        // Slot 3 triggers nothing but is still cancelled; slot 8 then closes the menu without
        // banning anyone.
        assertTrue(server.click(alice, 3).isCancelled());
        server.click(alice, 8);
        assertNull(alice.getOpenInventory());
        assertFalse(server.getBanList(BanList.Type.NAME).isBanned("Bob"));
        config("bangui-enabled", "false");
        assertTrue(run(alice, "bangui").startsWith("[Alice] §c§lPlease enable the BanGUI"));
    }

    @Test
    void discordAndServerShowTheirConfigValues() throws Exception {
        Player alice = server.join("Alice", 30, "StaffEssentials.Discord");
        assertEquals("[Alice] §bDiscord§9: §bdiscord.gg/example\n", run(alice, "discord"));
        // The console passes too, because its permission check always succeeds.
        assertEquals("[CONSOLE] §bDiscord§9: §bdiscord.gg/example\n", run(console, "discord"));
        assertEquals("[Alice] §bServer§9: §bplay.example.com\n", run(alice, "server"));
        config("discord-enabled", "false");
        config("server-enabled", "false");
        assertEquals("[Alice] §c§lPlease enable Discord in the config.yml!\n", run(alice, "discord"));
        assertEquals("[Alice] §c§lPlease enable Server in the config.yml!\n", run(alice, "server"));
    }

    @Test
    void pingShowsOwnOrNamedPlayers() {
        Player bob = server.join("Bob", 120);
        server.join("Alice", 30);
        assertTrue(run(bob, "ping").endsWith("120ms\n"));
        assertTrue(run(bob, "ping Alice").endsWith("30ms\n"));
        assertEquals("[Bob] §cPlease specify a player!\n", run(bob, "ping Nobody"));
    }

    @Test
    void repeatRunsOnceATickThenStopsTheShow() {
        Player alice = server.join("Alice", 30, "StaffEssentials.Repeat");
        server.join("Bob", 120);
        run(alice, "repeat 3 true show1 ping Bob");
        // With a one-tick period, three ticks give three pings of 120ms.
        assertEquals(3, shown(() -> server.tick(3)).lines().filter(line -> line.endsWith("120ms")).count());
        // After its count runs out, the task dispatches "show stop show1" as the console, and no
        // registered command handles that.
        assertEquals("[CONSOLE] Unknown command: show stop show1\n", shown(() -> server.tick(5)));
        // "x" is not an integer, so the command returns false and the usage is shown.
        assertTrue(run(alice, "repeat x true show1 ping").startsWith("[Alice] /repeat <times>"));
    }
}
