// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

public class AABB {
    public final Vec3 min;
    public final Vec3 max;

    public AABB(Vec3 a, Vec3 b) {
        this.min = new Vec3(Math.min(a.f_82479_, b.f_82479_), Math.min(a.f_82480_, b.f_82480_), Math.min(a.f_82481_, b.f_82481_));
        this.max = new Vec3(Math.max(a.f_82479_, b.f_82479_), Math.max(a.f_82480_, b.f_82480_), Math.max(a.f_82481_, b.f_82481_));
    }

    /** inflate(amount): grows the box by amount on every side. */
    public AABB m_82400_(double amount) {
        return new AABB(min.m_82520_(-amount, -amount, -amount), max.m_82520_(amount, amount, amount));
    }

    public boolean contains(Vec3 point) {
        // The upper bounds count as inside here, while Minecraft's contains excludes points on the
        // max faces.
        return point.f_82479_ >= min.f_82479_ && point.f_82479_ <= max.f_82479_
                && point.f_82480_ >= min.f_82480_ && point.f_82480_ <= max.f_82480_
                && point.f_82481_ >= min.f_82481_ && point.f_82481_ <= max.f_82481_;
    }
}
