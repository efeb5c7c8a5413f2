/*
 * Registers two key bindings and, on every client tick, reads their presses to flip ExampleMod's
 * enabled flag and radius mode, logging each new value.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {

    /**
     * Both fields are assigned in registerKeyBindings, which runs before the tick handler is
     * registered, so the handler never reads them as null.
     */
    public static class_304 toggleKey;
    public static class_304 radiusToggleKey;

    @Override
    public void onInitializeClient() {
        registerKeyBindings();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops while method_1436 returns true and flips the flag once per true result, so two
            // results in one tick cancel out.
            while (toggleKey.method_1436()) {
                boolean newState = !ExampleMod.isModEnabled();
                ExampleMod.setModEnabled(newState);
                ExampleMod.LOGGER.info("Bedrock walking " + (newState ? "enabled" : "disabled"));
            }
            while (radiusToggleKey.method_1436()) {
                boolean newMode = !ExampleMod.isRadiusMode();
                ExampleMod.setRadiusMode(newMode);
                ExampleMod.LOGGER.info("Radius mode " + (newMode ? "enabled" : "disabled"));
            }
        });
    }

    private void registerKeyBindings() {
        // Both bindings share this category.
        class_304.class_11900 modCategory = class_304.class_11900.field_62556;

        // Defaults to the R key; the radius binding below defaults to V.
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.bedrockwalking.toggle",
                GLFW.GLFW_KEY_R,
                modCategory
        ));

        radiusToggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.bedrockwalking.radius_toggle",
                GLFW.GLFW_KEY_V,
                modCategory
        ));
    }
}
