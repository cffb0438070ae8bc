package net.minecraft.util;

import java.util.Random;

/** Stand-in for Minecraft's RandomSource: the rolls an entity makes. */
public interface RandomSource {

    /** nextDouble: from 0 inclusive to 1 exclusive. */
    double m_188500_();

    /** create */
    static RandomSource m_216327_() {
        return new Random()::nextDouble;
    }
}
