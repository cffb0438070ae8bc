package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Forge's LivingDeathEvent: a living entity dies unless the event is cancelled. */
public class LivingDeathEvent extends LivingEvent {

    public LivingDeathEvent(LivingEntity entity) {
        super(entity);
    }
}
