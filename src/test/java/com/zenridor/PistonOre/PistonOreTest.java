/*
 * Runs the PistonOre plug-in through Server.main and compares what it prints with the expected
 * text. It feeds console lines on standard input and captures standard output, and one test also
 * checks the log. Before each run, run writes the config.yml the plug-in reads on enable, so each
 * run starts from the settings given. It also resets the static PistonLocation map, so no piston
 * kept by an earlier run shows up in a later one.
 */
package com.zenridor.PistonOre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.Test;

public class PistonOreTest {
    private static final Path CONFIG = Path.of("target/plugins/PistonOre/config.yml");
    /**
     * Admin gets both permissions. The pushed row reaches IRON_ORE at x 5 and GOLD_ORE at x 6,
     * then stops at the air at x 7, and the STONE sits just above the piston.
     */
    private static final String ROW = "join Admin 0-0-0-0-1 PistonOre.messageSend PistonOre.Teleport\n"
            + "set 4 2 0 PISTON\nset 4 3 0 STONE\nset 5 2 0 IRON_ORE\nset 6 2 0 GOLD_ORE\npush 4 2 0\n";
    private static final String TOLD = "[Admin] told IRON_ORE\n[Admin] told GOLD_ORE\n";
    private static final String NO_PISTON = " &6[PistonOre] &cThere is no PISTON to teleport too.\n";

    // Runs the stand-in server; a notice reads "told BLOCK".
    private String run(String config, String lines) throws Exception{
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        // A real server loads the plug-in's classes afresh.
        PistonOre.PistonLocation = new HashMap<>();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try{
            Server.main(new String[]{"target/plugins"});
        } finally{
            System.setOut(out);
        }
        // A notice such as "[Admin] ... PUSH/PULL §cIRON_ORE ..." becomes "[Admin] told IRON_ORE".
        // Every § colour mark then turns into &, so the expected strings can spell codes as &6 and
        // &c.
        return printed.toString("UTF-8").replaceAll(" .* PUSH/PULL .c(\\w+).*", " told $1").replace('\u00A7', '&');
    }

    @Test
    public void blockedMovesAreCancelledAndAdminsTold() throws Exception{
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
        Logger logger = Logger.getLogger("com.zenridor.PistonOre");
        logger.addHandler(handler);
        // Bob lacks PistonOre.messageSend, so only Admin is told. The row at y 8 holds only STONE,
        // so both moves there go through, even though no PISTON was ever set at 0 8 0.
        assertEquals("Bob joined the game\nAdmin joined the game\n" + TOLD + "push cancelled\n" + TOLD + "pull cancelled\npush done\npull done\n",
                run("{}", "join Bob 0-0-0-0-2 PistonOre.Teleport\n" + ROW + "pull 4 2 0\nset 1 8 0 STONE\npush 0 8 0\npull 0 8 0"));
        assertEquals("BlockedBlocks: [DIAMOND_ORE, EMERALD_ORE, GOLD_ORE, IRON_ORE]\nsendAdminMessage: true\nSaferTeleport: true\n",
                Files.readString(CONFIG));
        // StreamHandler buffers its records, so without this flush the enable and disable lines
        // might not be in logged yet.
        handler.flush();
        assertTrue(logged.toString().matches("(?s).*version 1.0 enabled.*version 1.0 Disabled.*"));
        // With sendAdminMessage off, no notices are printed, and the test expects /pistonteleport
        // to know no piston afterwards.
        assertEquals("Admin joined the game\npush cancelled\n[Admin]" + NO_PISTON, run("sendAdminMessage: false", ROW + "Admin /pistonteleport"));
    }

    @Test
    public void pistonTeleportTakesPermittedPlayersToTheLastPiston() throws Exception{
        // Bob's second command prints nothing. Admin's first teleport drops the PISTON and the
        // STONE at the piston's spot before moving, and the second one only moves.
        assertEquals("[console] The Console Cannot Use This Command.\nBob joined the game\n[Bob]" + NO_PISTON + "Admin joined the game\n" + TOLD
                + "push cancelled\ndropped PISTON x1 at 4 2 0\ndropped STONE x1 at 4 2 0\nAdmin teleported to 4 2 0\n"
                + "Admin teleported to 4 2 0\n",
                run("{}", "console /pistonteleport\njoin Bob 0-0-0-0-2\nBob /pistonteleport\n" + ROW
                        + "Bob /pistonteleport\nAdmin /pistonteleport\nAdmin /pistonteleport"));
        assertEquals("Admin joined the game\n" + TOLD + "push cancelled\nAdmin teleported to 4 2 0\n",
                run("SaferTeleport: false", ROW + "Admin /pistonteleport"));
    }

    @Test
    public void theDeveloperIsAnnouncedOnJoin() throws Exception{
        assertEquals("&6SampleDev, The Developer of PistonOre has Joined.\nBob joined the game\n",
                run("{}", "join Dev 00000000-0000-4000-8000-000000000000\njoin Bob 0-0-0-0-2"));
    }
}
