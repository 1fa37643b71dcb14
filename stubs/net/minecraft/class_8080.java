// Stand-in for Minecraft's LimbAnimator.
package net.minecraft;

public class class_8080 {
    private float speed;

    /**
     * Ignores scale and moves no limb position.
     */
    public void method_48568(float speed, float multiplier, float scale) { this.speed += (speed - this.speed) * multiplier; }
    public float method_48566() { return speed; }
}
