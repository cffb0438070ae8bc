package net.minecraft.world.food;

/** Stand-in for Minecraft's FoodData: a player's food level. */
public class FoodData {

    private int foodLevel = 20;

    /** eat: food is capped at 20. */
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
    }

    /** getFoodLevel */
    public int m_38702_() {
        return foodLevel;
    }

    /** setFoodLevel */
    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
