/*
 * Builds field_10295 blocks under players at the end of every server tick while the static
 * modEnabled flag is on, and that flag is flipped by the client key handler. Each tick walks every
 * player in every world. It loads that player's saved distance and last X and Z into the shared
 * static scratch fields, edits blocks at offsets below the player, then writes the updated values
 * back into playerStates. When method_18276 is false, it places a 3x3 layer or a single block one
 * below the player, as radiusMode chooses. When it is true, it clears the 3x3 layer one below and
 * fills the two layers beneath it.
 */
package com.example;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import java.util.Map;
import java.util.WeakHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
    public static final String MOD_ID = "modid";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Starts off, so the tick handler returns at once until something calls setModEnabled(true).
     */
    private static boolean modEnabled = false;
    private static boolean radiusMode = true;
    /**
     * These scratch copies hold one player's state at a time. They are overwritten from
     * playerStates before each player is handled and saved back afterwards, so they carry nothing
     * between players.
     */
    private static double accumulatedDistance = 0;
    private static double lastPlayerX = 0;
    private static double lastPlayerZ = 0;
    /**
     * Weak keys let an entry be dropped once its player object is no longer referenced elsewhere.
     */
    private static final Map<class_3222, PlayerState> playerStates = new WeakHashMap<>();

    private record PlayerState(double accumulatedDistance, double lastPlayerX, double lastPlayerZ) {}

    @Override
    public void onInitialize() {
        LOGGER.info("Sky Ice Walking mod initializing.");

        // Runs onServerTick once at the end of every server tick.
        ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
    }

    private void onServerTick(MinecraftServer server) {
        if (!modEnabled) return;

        for (class_3218 world : server.method_3738()) {
            for (class_3222 player : world.method_18456()) {
                // Each player keeps their own movement state
                PlayerState state = playerStates.getOrDefault(player, new PlayerState(0, 0, 0));
                // A player with no entry starts from (0, 0, 0), so the first method_18276 tick
                // measures its distance from X 0, Z 0.
                accumulatedDistance = state.accumulatedDistance();
                lastPlayerX = state.lastPlayerX();
                lastPlayerZ = state.lastPlayerZ();
                // Sneaking players descend through the ice platform
                if (player.method_18276()) {
                    class_2338 playerPos = class_2338.method_49637(player.method_23317(), player.method_23318() - 1, player.method_23321());

                    double currentX = player.method_23317();
                    double currentZ = player.method_23321();
                    // Only horizontal distance is measured and Y is ignored. For example, moving
                    // from (10, 5) to (13, 9) gives sqrt(9 + 16) = 5.
                    double distanceMoved = Math.sqrt(Math.pow(currentX - lastPlayerX, 2) + Math.pow(currentZ - lastPlayerZ, 2));
                    accumulatedDistance += distanceMoved;

                    boolean shouldDescend = false;
                    // Moving under 0.1 this tick descends every tick without resetting the total.
                    // Otherwise the movement adds up and descends once the total reaches 3.0, then
                    // restarts at 0. For example, 0.5 per tick triggers on the sixth tick.
                    if (distanceMoved < 0.1) {
                        shouldDescend = true;
                    } else if (accumulatedDistance >= 3.0) {
                        shouldDescend = true;
                        accumulatedDistance = 0;
                    }

                    if (shouldDescend) {
                        // Remove 3x3 ring of blocks under the player
                        for (int x = -1; x <= 1; x++) {
                            for (int z = -1; z <= 1; z++) {
                                // Offsets of -1 to 1 on x and z cover the nine positions of the
                                // layer one below the player.
                                class_2338 breakPos = playerPos.method_10069(x, 0, z);
                                // Checking the current block first skips writes to positions that
                                // already hold field_10124.
                                if (world.method_8320(breakPos).method_26204() != class_2246.field_10124) {
                                    world.method_8501(breakPos, class_2246.field_10124.method_9564());
                                }
                            }
                        }

                        // Two layers are filled, at two and three below, so once the layer one
                        // below is cleared the next layer is in place with another beneath it.
                        class_2338 centerPos = class_2338.method_49637(player.method_23317(), player.method_23318() - 2, player.method_23321());

                        // Place new ice ring further down
                        for (int x = -1; x <= 1; x++) {
                            for (int z = -1; z <= 1; z++) {
                                class_2338 placePos = centerPos.method_10069(x, 0, z);
                                if (world.method_8320(placePos).method_26204() != class_2246.field_10295) {
                                    world.method_8501(placePos, class_2246.field_10295.method_9564());
                                }
                            }
                        }

                        class_2338 safetyCenter = class_2338.method_49637(player.method_23317(), player.method_23318() - 3, player.method_23321());
                        for (int x = -1; x <= 1; x++) {
                            for (int z = -1; z <= 1; z++) {
                                class_2338 safetyPos = safetyCenter.method_10069(x, 0, z);
                                if (world.method_8320(safetyPos).method_26204() != class_2246.field_10295) {
                                    world.method_8501(safetyPos, class_2246.field_10295.method_9564());
                                }
                            }
                        }
                    }

                    // Saving the position after the check means the next tick measures only that
                    // tick's movement.
                    lastPlayerX = currentX;
                    lastPlayerZ = currentZ;
                    // Set to zero on every tick of this branch.
                    player.field_6017 = 0;
                } else {
                    // Outside the method_18276 branch the total is cleared and the position
                    // tracked, so a later descent counts from where it begins.
                    accumulatedDistance = 0;
                    lastPlayerX = player.method_23317();
                    lastPlayerZ = player.method_23321();
                    class_2338 playerPos = class_2338.method_49637(player.method_23317(), player.method_23318() - 1, player.method_23321());

                    // The flag is read per player per tick, so a toggle takes effect on the next
                    // tick.
                    if (radiusMode) {
                        // Place 3x3 ice ring under player
                        for (int x = -1; x <= 1; x++) {
                            for (int z = -1; z <= 1; z++) {
                                class_2338 targetPos = playerPos.method_10069(x, 0, z);
                                if (world.method_8320(targetPos).method_26204() != class_2246.field_10295) {
                                    world.method_8501(targetPos, class_2246.field_10295.method_9564());
                                }
                            }
                        }
                    } else {
                        // Place a single ice block under the player
                        if (world.method_8320(playerPos).method_26204() != class_2246.field_10295) {
                            world.method_8501(playerPos, class_2246.field_10295.method_9564());
                        }
                    }
                }
                // Saved for every player visited in either branch, which creates an entry the
                // first time a player is seen.
                playerStates.put(player, new PlayerState(accumulatedDistance, lastPlayerX, lastPlayerZ));
            }
        }
    }

    /**
     * These accessors let the client key handler read and flip the static flags.
     */
    public static boolean isModEnabled() {
        return modEnabled;
    }

    public static void setModEnabled(boolean enabled) {
        modEnabled = enabled;
    }

    public static boolean isRadiusMode() {
        return radiusMode;
    }

    public static void setRadiusMode(boolean radius) {
        radiusMode = radius;
    }
}
