// Stand-in for Legendary Monsters' camera shake: an entity that shakes the view of players near it.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * cameraShake adds it to any level given; nothing here counts down duration or fadeDuration.
 */
public class CameraShakeEntity extends Entity {
    public final float radius;
    public final float magnitude;
    public final int duration;
    public final int fadeDuration;

    public CameraShakeEntity(Level level, Vec3 position, float radius, float magnitude, int duration, int fadeDuration) {
        super(level);
        m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
        this.radius = radius;
        this.magnitude = magnitude;
        this.duration = duration;
        this.fadeDuration = fadeDuration;
    }

    public static void cameraShake(Level level, Vec3 position, float radius, float magnitude, int duration, int fadeDuration) {
        level.m_7967_(new CameraShakeEntity(level, position, radius, magnitude, duration, fadeDuration));
    }
}
