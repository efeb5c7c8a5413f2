// The start: plays the game's part for the mod.
import com.example.ExampleMod;
import com.example.ExampleModClient;
import java.util.Scanner;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class Example {
    public static void main(String[] args) {
        // The stub ticks only call listeners already registered on the end-tick events, so the
        // entrypoints must run before any tick.
        new ExampleMod().onInitialize();
        new ExampleModClient().onInitializeClient();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222();
        // method_18456 returns the world's live list, so the player is seen by anything that walks
        // this world's players.
        world.method_18456().add(player);
        MinecraftServer server = new MinecraftServer(world);
        class_310 client = new class_310();

        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            String word = in.next();
            switch (word) {
                // press only counts up the bindings registered for that key; the count is used up
                // on a later client tick.
                case "r" -> class_304.press(GLFW.GLFW_KEY_R);
                case "v" -> class_304.press(GLFW.GLFW_KEY_V);
                case "sneak", "stand" -> player.sneaking = word.equals("sneak");
                case "move" -> {
                    // move needs three numbers; a non-number throws InputMismatchException, which
                    // ends the program.
                    player.x = in.nextDouble();
                    player.y = in.nextDouble();
                    player.z = in.nextDouble();
                }
                case "tick" -> {
                    // The client ticks first, so key presses are consumed before the server
                    // listeners run.
                    client.tick();
                    server.tick();
                    System.out.print("ice:");
                    world.blocks.forEach((pos, state) -> {
                        if (state.method_26204() == class_2246.field_10295) {
                            System.out.print(" " + pos.x() + "," + pos.y() + "," + pos.z());
                        }
                    });
                    System.out.println();
                }
                default -> System.out.println("unknown command: " + word);
            }
        }
    }
}
