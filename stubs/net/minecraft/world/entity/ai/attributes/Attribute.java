package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attribute: a name and a default value. */
public class Attribute {

    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    /** getDescriptionId */
    public String m_22087_() {
        return descriptionId;
    }

    /** getDefaultValue */
    public double m_22082_() {
        return defaultValue;
    }
}
