package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/** Stand-in for Minecraft's Entity: position, motion, level, tick count, size and attached capabilities. */
public class Entity {

    /** tickCount */
    public int f_19797_;
    /** random */
    public RandomSource f_19796_ = RandomSource.m_216327_();

    private final Level level;
    private final float width;
    private final float height;
    private double x;
    private double y;
    private double z;
    private Vec3 motion = new Vec3(0, 0, 0);
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();

    protected Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    /** Attaches a capability, as a mod does for the entities it gives one. */
    public <T> void addCapability(Capability<T> capability, T instance) {
        capabilities.put(capability, instance);
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        T instance = (T) capabilities.get(capability);
        return instance == null ? LazyOptional.empty() : LazyOptional.of(() -> instance);
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public double m_20185_() {
        return x;
    }

    /** getY */
    public double m_20186_() {
        return y;
    }

    /** getZ */
    public double m_20189_() {
        return z;
    }

    /** getBoundingBox: the entity's width around its position, its height above its feet. */
    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return motion;
    }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    /** isAlive: nothing removes an entity in this stand-in. */
    public boolean m_6084_() {
        return true;
    }
}
