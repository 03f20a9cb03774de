// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected Level level;
    private final float width, height;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    public Vec3 look = new Vec3(0, 0, 1);
    public boolean noGravity;
    public boolean f_19864_;
    public float f_19789_;
    public int f_19802_;

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public float m_20206_() { return height; }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    /**
     * Eyes sit at 0.9 of the height here; the game uses 0.85 by default.
     */
    public Vec3 m_146892_() { return new Vec3(x, y + height * 0.9, z); }
    public Vec3 m_20154_() { return look.m_82541_(); }
    /**
     * partialTick is ignored; the game blends the previous and current rotation by it.
     */
    public Vec3 m_20252_(float partialTick) { return m_20154_(); }
    public void m_6021_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public UUID m_20148_() { return uuid; }
    /**
     * Always alive here, even once removed; the game checks removal.
     */
    public boolean m_6084_() { return true; }
    public boolean m_6087_() { return false; }
    public float m_20270_(Entity other) { return (float) m_20182_().m_82554_(other.m_20182_()); }
    public double m_20238_(Vec3 pos) { return Math.pow(m_20182_().m_82554_(pos), 2); }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * Tags have no limit here; the game refuses more than 1024.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public boolean m_20137_(String tag) { return tags.remove(tag); }
    public Set<String> m_19880_() { return tags; }
    // Only living entities take damage.
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public CompoundTag getPersistentData() { return persistentData; }

    // Through a portal: the entity leaves its level for the other one.
    public void changeLevel(Level destination) {
        level.entities.remove(this);
        level = destination;
        destination.m_7967_(this);
    }

    public void tick() {
        if (f_19802_ > 0) f_19802_--;
    }
}
