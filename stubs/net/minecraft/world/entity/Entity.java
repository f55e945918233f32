// Stand-in for Minecraft's Entity (with Forge's persistent data): position, rotation, motion and size in a level.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;
    protected float width = 0.6F;
    protected float height = 1.8F;
    public int f_19797_;
    public boolean onGround = true;
    public boolean sprinting;
    public boolean alive = true;

    public Entity(Level level) {
        this.level = level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** level() */
    public Level m_9236_() {
        return level;
    }

    /** getX() */
    public double m_20185_() {
        return position.f_82479_;
    }

    /** getY() */
    public double m_20186_() {
        return position.f_82480_;
    }

    /** getZ() */
    public double m_20189_() {
        return position.f_82481_;
    }

    /** position() */
    public Vec3 m_20182_() {
        return position;
    }

    /** getYRot(): yaw in degrees, 0 looking along +z. */
    public float m_146908_() {
        return yRot;
    }

    /** getXRot(): pitch in degrees, positive looking down. */
    public float m_146909_() {
        return xRot;
    }

    /** getLookAngle() */
    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    /** getViewVector(partialTicks): the unit vector of the current yaw and pitch. */
    public Vec3 m_20252_(float partialTicks) {
        float pitch = xRot * 0.017453292F;
        float yaw = -yRot * 0.017453292F;
        float cosPitch = Mth.m_14089_(pitch);
        return new Vec3(Mth.m_14031_(yaw) * cosPitch, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * cosPitch);
    }

    /** getDeltaMovement() */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement(motion) */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** distanceTo(other) */
    public float m_20270_(Entity other) {
        double dx = m_20185_() - other.m_20185_(), dy = m_20186_() - other.m_20186_(), dz = m_20189_() - other.m_20189_();
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** setPosRaw(x, y, z) */
    public void m_20343_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    /** setPos(x, y, z) */
    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
    }

    /** moveTo(x, y, z) */
    public void m_6027_(double x, double y, double z) {
        m_20343_(x, y, z);
    }

    /** moveTo(x, y, z, yRot, xRot) */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_20343_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** teleportTo(x, y, z) */
    public void m_6021_(double x, double y, double z) {
        m_20343_(x, y, z);
    }

    /** getEyeHeight() */
    public float m_20192_() {
        return height * 0.85F;
    }

    /** getBbWidth() */
    public float m_20205_() {
        return width;
    }

    /** getBbHeight() */
    public float m_20206_() {
        return height;
    }

    /** playSound(sound, volume, pitch) at this entity. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound,
                this instanceof Player ? SoundSource.PLAYERS : SoundSource.NEUTRAL, volume, pitch);
    }

    /** isAlive() */
    public boolean m_6084_() {
        return alive;
    }
}
