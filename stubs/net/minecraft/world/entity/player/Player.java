package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/** Stand-in for Minecraft's Player: a player's attributes at their vanilla values, and its food. */
public class Player extends LivingEntity {

    /** The attributes a player carries. */
    public static final List<Attribute> ATTRIBUTES = List.of(Attributes.f_22279_, Attributes.f_22276_,
            Attributes.f_22281_, Attributes.f_22284_, ForgeMod.SWIM_SPEED.get(), ForgeMod.STEP_HEIGHT_ADDITION.get(),
            ForgeMod.BLOCK_REACH.get(), ForgeMod.ENTITY_REACH.get());

    private final FoodData foodData = new FoodData();

    public Player(Level level) {
        super(level);
        for (Attribute attribute : ATTRIBUTES) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
        // A player walks and hits with less than the attributes' defaults.
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
        m_21051_(Attributes.f_22281_).m_22100_(1.0);
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return foodData;
    }
}
