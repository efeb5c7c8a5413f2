// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 {
    public double x, y, z;
    public boolean sneaking;
    public double field_6017;

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Reads a plain field, unlike Minecraft's entity flag.
     */
    public boolean method_18276() {
        return sneaking;
    }
}
