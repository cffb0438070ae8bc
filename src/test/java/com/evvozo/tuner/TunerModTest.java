/*
 * Checks the config file the mod writes on load, and that edits to it reach TunerConfig and the
 * tysz status command. Also checks that both tysz subcommands need permission level 2. Each edit
 * is reverted, since the file and config are shared by all tests.
 */
package com.evvozo.tuner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class TunerModTest {

    private static final TunerConfig.ListValue SPEED = TunerConfig.INSTANCE.speedValues;

    @Test
    void loadingTheModWritesItsConfigAndPutsAnOutOfRangeValueBackToItsDefault() throws Exception {
        String text = Game.configText();
        assertTrue(text.contains("[general]") && text.contains("[skills.speed]"), text);
        assertTrue(text.contains("\"speed lvl 03\" = 0.16"), text);

        // Each pair includes the newline so that a whole value is replaced. Once level 2 reads
        // 0.15, the -1.0 written for level 3 has been read in the same load and put back to its
        // default 0.16.
        Game.edit(() -> SPEED.at(2) == 0.15, "\"speed lvl 02\" = 0.14\n", "\"speed lvl 02\" = 0.15\n", "\"speed lvl 03\" = 0.16\n", "\"speed lvl 03\" = -1.0\n");
        assertEquals(0.16, SPEED.at(3));
        Game.edit(() -> SPEED.at(2) == 0.14, "\"speed lvl 02\" = 0.15\n", "\"speed lvl 02\" = 0.14\n");
    }

    @Test
    void statusShowsTheConfiguredValuesAndFollowsEditsOfTheServerFile() throws Exception {
        assertEquals(List.of("enabled=true speed lvl3=0.16 swim lvl3=1.6 step lvl2=1.0"), Game.command(4, "tysz status"));
        Game.edit(() -> Game.command(4, "tysz status").equals(List.of("enabled=true speed lvl3=0.16 swim lvl3=1.7 step lvl2=1.0")),
                "\"swim speed lvl 03\" = 1.6\n", "\"swim speed lvl 03\" = 1.7\n");
        Game.edit(() -> TunerConfig.INSTANCE.swimSpeedValues.at(3) == 1.6, "\"swim speed lvl 03\" = 1.7\n", "\"swim speed lvl 03\" = 1.6\n");
    }

    @Test
    void reloadSendsItsMessageAndBelowLevelTwoBothSubcommandsAreRefused() {
        assertEquals(List.of("Tysz Tuner reads config live; edit tysz_tuner-server.toml and it applies automatically."),
                Game.command(2, "tysz reload"));
        // A source below the requirement matches no literal, so the dispatcher throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Game.command(1, "tysz reload"));
        assertThrows(IllegalArgumentException.class, () -> Game.command(1, "tysz status"));
    }
}
