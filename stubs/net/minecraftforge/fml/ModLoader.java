// Stand-in for Forge's mod loader.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static final EventBus MOD_BUS = new EventBus();
    public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();

    /**
     * Picks the mod class by scanning the class folder beside mods.toml for its id, not through
     * the game's own mod discovery.
     */
    public static Object load() throws Exception {
        URL toml = ModLoader.class.getResource("/META-INF/mods.toml");
        Matcher found = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(new String(toml.openStream().readAllBytes()));
        found.find();
        String modId = found.group(1);
        Path root = Path.of(toml.toURI()).resolve("../..").normalize();
        Class<?> modClass = null;
        for (Path file : Files.walk(root).toList()) {
            String name = root.relativize(file).toString();
            if (!name.endsWith(".class")) continue;
            Class<?> type = Class.forName(name.replace('/', '.').replace(".class", ""));
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = type;
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Ignores the subscriber's Dist list, which the game checks before registering.
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        Object mod = modClass.getConstructor().newInstance();
        MOD_BUS.post(new RegisterGuiOverlaysEvent(OVERLAYS));
        return mod;
    }
}
