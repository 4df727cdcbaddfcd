/*
 * Tests the mod end to end: check runs the launcher in a fresh temp folder, feeding it console
 * lines (join NAME [LEVEL], lp NAME GROUP [PREFIX], NAME: text, /command) and matching fragments
 * of its output and saved TOML; colorize is also tested directly.
 */
package com.pelvetix.notoriouschat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class NotoriousChatTest {
    // Runs the launcher in a JVM and folder of its own; its output, then its config file, must hold each text
    static void check(String config, String options, String lines, String... expected) throws Exception {
        Path dir = Files.createTempDirectory("server"), file = dir.resolve("config/notoriouschat-common.toml");
        if (config != null) Files.writeString(Files.createDirectories(file.getParent()).resolve(file), config);
        Process process = new ProcessBuilder(("java -cp " + System.getProperty("java.class.path") + " net.minecraft.server.Main " + options)
            .split(" ")).directory(dir.toFile()).redirectErrorStream(true).redirectInput(Files.writeString(dir.resolve("in"), lines).toFile()).start();
        String out = new String(process.getInputStream().readAllBytes()) + Files.readString(file);
        for (String text : expected) assertTrue(out.contains(text), out);
    }

    @Test
    void loadsOnServer() throws Exception {
        check(null, "", "", "Common setup complete.", "formatting.\n\tenableChatPrefix = true");
    }

    @Test
    void loadsOnClient() throws Exception {
        check(null, "--client Al", "", "ConfigurationScreen@", "Hello, Al");
    }

    @Test
    void configTurnsPrefixesOffAndRestoresABadRankList() throws Exception {
        // [5] fails the list check, so the default list, starting with Owner=, must be saved back;
        // with prefixes off, chat stays plain as <Al> hi.
        check("[general]\nenableChatPrefix = false\nrankPrefixes = [5]", "", "join Al\nAl: hi", "Al <- <Al> hi", "[\"Owner=");
    }

    @Test
    void chatTabListAndJoinLog() throws Exception {
        check(null, "", "join Al 4\njoin Bo\nAl: hi &c", "Bo <- [dark_gray][[/dark_gray][light_purple]Owner", "[/white][blue]Al[/blue]: hi &c",
            "Al tab: [dark_gray][[/dark_gray][light_purple]Owner", "Player Al has LuckPerms prefix null");
    }

    @Test
    void prefixFromRankListThenLuckPermsThenOperatorLevel() throws Exception {
        // admin matches Admin=&4A ignoring case, giving dark_red; vip has no entry, so its
        // LuckPerms prefix &eB stays; Di and Ed go by operator levels 3 and 2.
        check("[general]\nrankPrefixes = [\"Admin=&4A\"]", "", "lp Al admin &eX\nlp Bo vip &eB\njoin Al\njoin Bo\njoin Di 3\n"
            + "join Ed 2", "Al tab: [dark_red]A ", "Bo tab: [yellow]B ", "Di tab: [dark_red]A ", "Ed tab: [green][VIP]");
    }

    @Test
    void commands() throws Exception {
        // bold is not a color, the console's /namecolor fails without a player, and the last line
        // needs Bo's red to last through a rejoin.
        check(null, "", "join Bo\n/notorious\nBo: /namecolor RED\nBo: /namecolor bold\n/namecolor red\nBo: hi\njoin Bo",
            "Console <- NotoriousChat is loaded!", "Bo <- Your name color has been set to red", "Bo <- [red]Invalid color!",
            "Console <- [red]", "[red]Bo[/red]: hi", "[/white][red]Bo[/red]\n");
    }

    @Test
    void colorize() {
        assertEquals("[white]a[/white][red]b[/red][blue]c[/blue]", ChatHandler.colorize("a&cb&9c").toString());
        // &C counts as red; the unknown &z vanishes yet opens a new red span; a trailing & stays
        // as text.
        assertEquals("[red]b[/red][red]c&[/red]", ChatHandler.colorize("&Cb&zc&").toString());
    }
}
