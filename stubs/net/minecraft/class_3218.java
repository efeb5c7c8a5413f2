// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_18456() {
        return players;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Accepts any height, unlike Minecraft, which rejects out-of-range ones.
     */
    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }
}
