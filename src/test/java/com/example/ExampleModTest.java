/*
 * Tests drive the mod through the stubs: entrypoints load once, each test gets a fresh world,
 * player and server, sets the mod's static flags and ticks. Each test then compares the world's
 * ice positions with expected 3x3 rings, checking both new ice and old ice that must be gone.
 */
package com.example;

import static org.junit.Assert.*;

import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

public class ExampleModTest {
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222();
    private final MinecraftServer server = new MinecraftServer(world);

    @BeforeClass
    public static void loadEntrypoints() {
        new ExampleMod().onInitialize();
        new ExampleModClient().onInitializeClient();
    }

    /**
     * JUnit builds a new instance per test, so the fields above start fresh, but the mod flags are
     * static and must be reset here.
     */
    @Before
    public void placePlayer() {
        world.method_18456().add(player);
        ExampleMod.setModEnabled(true);
        ExampleMod.setRadiusMode(true);
        // Feet at (0.5, 64, 0.5) put the player in column (0, 0), so ice just below lands at y 63.
        player.x = player.z = 0.5;
        player.y = 64;
    }

    private Set<class_2338> ice() {
        Set<class_2338> ice = new HashSet<>();
        world.blocks.forEach((pos, state) -> {
            if (state.method_26204() == class_2246.field_10295) ice.add(pos);
        });
        return ice;
    }

    /**
     * Nine positions, e.g. ring(0, 63, 0) spans (-1, 63, -1) to (1, 63, 1).
     */
    private static Set<class_2338> ring(int x, int y, int z) {
        Set<class_2338> ring = new HashSet<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                ring.add(new class_2338(x + dx, y, z + dz));
            }
        }
        return ring;
    }

    @Test
    public void keysToggleModAndRadiusMode() {
        ExampleMod.setModEnabled(false);
        class_310 client = new class_310();
        // press only counts up the matching bindings; the flag is checked after a client tick,
        // when listeners can consume it.
        class_304.press(GLFW.GLFW_KEY_R);
        client.tick();
        assertTrue(ExampleMod.isModEnabled());
        class_304.press(GLFW.GLFW_KEY_R);
        class_304.press(GLFW.GLFW_KEY_V);
        client.tick();
        assertFalse(ExampleMod.isModEnabled());
        assertFalse(ExampleMod.isRadiusMode());
    }

    @Test
    public void laysIceUnderPlayerOnlyWhileOn() {
        ExampleMod.setModEnabled(false);
        server.tick();
        assertEquals(Set.of(), ice());
        ExampleMod.setModEnabled(true);
        server.tick();
        assertEquals(ring(0, 63, 0), ice());
        world.blocks.clear();
        ExampleMod.setRadiusMode(false);
        server.tick();
        assertEquals(Set.of(new class_2338(0, 63, 0)), ice());
    }

    @Test
    public void sneakingStillBreaksThroughAndDescends() {
        server.tick();
        player.sneaking = true;
        player.field_6017 = 5;
        server.tick();
        // Sneaking from y 64 expects rings at 62 and 61, with the ring at 63 gone.
        Set<class_2338> expected = ring(0, 62, 0);
        expected.addAll(ring(0, 61, 0));
        assertEquals(expected, ice());
        assertEquals(0, player.field_6017, 0);
        player.y = 63;
        server.tick();
        expected = ring(0, 61, 0);
        expected.addAll(ring(0, 60, 0));
        assertEquals(expected, ice());
    }

    @Test
    public void sneakingWhileWalkingDescendsAfterThreeBlocks() {
        class_3222 other = new class_3222();
        other.z = 10.5;
        world.method_18456().add(0, other);
        server.tick();
        player.sneaking = true;
        // Two ticks, at x 1.5 and 2.5, with no new ice expected; x ends at 3.5.
        for (player.x = 1.5; player.x < 3; player.x++) {
            server.tick();
        }
        Set<class_2338> expected = ring(0, 63, 0);
        // The other player stands at y 0, so its ring is at y -1 around (0, 10).
        expected.addAll(ring(0, -1, 10));
        assertEquals(expected, ice());
        server.tick();
        // At x 3.5 the next tick should add ice at 62 around column (3, 0); containsAll lets other
        // ice remain.
        assertTrue(ice().containsAll(ring(3, 62, 0)));
    }
}
