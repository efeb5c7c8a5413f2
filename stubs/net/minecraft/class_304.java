// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.*;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();
    private final int key;
    private int presses;

    /**
     * Unlike Minecraft, the translation key and category are ignored.
     */
    public class_304(String translationKey, int key, class_11900 category) {
        this.key = key;
    }

    public static void press(int key) {
        for (class_304 binding : REGISTERED) {
            if (binding.key == key) binding.presses++;
        }
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
