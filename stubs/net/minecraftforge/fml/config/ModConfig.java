package net.minecraftforge.fml.config;

/** Stand-in for Forge's ModConfig: which side a config file belongs to. */
public class ModConfig {

    public enum Type { COMMON, CLIENT, SERVER }
}
