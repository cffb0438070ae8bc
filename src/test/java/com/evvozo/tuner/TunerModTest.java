package com.evvozo.tuner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TunerModTest {

    private static final TunerConfig.ListValue SPEED = TunerConfig.INSTANCE.speedValues;

    @Test
    void loadingTheModWritesItsConfigAndPutsAnOutOfRangeValueBackToItsDefault() throws Exception {
        String text = Game.configText();
        assertTrue(text.contains("[general]") && text.contains("[skills.speed]"), text);
        assertTrue(text.contains("\"speed lvl 03\" = 0.16"), text);

        Game.edit(() -> SPEED.at(2) == 0.15, "\"speed lvl 02\" = 0.14\n", "\"speed lvl 02\" = 0.15\n", "\"speed lvl 03\" = 0.16\n", "\"speed lvl 03\" = -1.0\n");
        assertEquals(0.16, SPEED.at(3));
        Game.edit(() -> SPEED.at(2) == 0.14, "\"speed lvl 02\" = 0.15\n", "\"speed lvl 02\" = 0.14\n");
    }
}
