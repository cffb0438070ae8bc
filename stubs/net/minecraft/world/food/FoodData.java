package net.minecraft.world.food;

/** Stand-in for Minecraft's FoodData: a player's food level and saturation. */
public class FoodData {

    private int foodLevel = 20;
    private float saturationLevel = 5F;

    /** eat: food is capped at 20, saturation at the food level. */
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2F, foodLevel);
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
