package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

/** Stand-in for Forge's MinecraftForge: the bus the game's events are posted on. */
public class MinecraftForge {

    public static final EventBus EVENT_BUS = new EventBus();
}
