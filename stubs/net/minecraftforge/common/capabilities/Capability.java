package net.minecraftforge.common.capabilities;

/** Stand-in for Forge's Capability: the key under which a mod attaches its data to an entity. */
public class Capability<T> {
}
