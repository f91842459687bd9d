// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public boolean hurtMarked;
    private Vec3 position;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed;

    /**
     * Takes only a position here; Minecraft's Entity is built from an entity type and a level.
     */
    public Entity(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double getX() {
        return position.x;
    }

    public double getZ() {
        return position.z;
    }

    // A player-sized box, 0.6 wide and 1.8 high, standing on its position.
    public AABB getBoundingBox() {
        return new AABB(position.x - 0.3, position.y, position.z - 0.3, position.x + 0.3, position.y + 1.8, position.z + 0.3);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
    }
}
