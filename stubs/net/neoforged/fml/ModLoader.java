// Stand-in for NeoForge's ModLoader: only what the mod uses.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Loads the mods as the game does: each classpath entry with META-INF/neoforge.mods.toml names its
 *  mod ids; their @Mod classes are built with a new mod bus, their @EventBusSubscriber classes
 *  registered, and the registry events posted. Loading again does nothing. */
public final class ModLoader {
    private static final String TOML = "META-INF/neoforge.mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static final List<Class<?>> CLIENT_SUBSCRIBERS = new ArrayList<>();
    private static boolean common;
    private static boolean client;

    private ModLoader() {}

    /** The mod ids loaded, in order. */
    public static final List<String> MODS = new ArrayList<>();

    public static synchronized void load(Dist dist) {
        if (!common) {
            common = true;
            Bootstrap.bootStrap();
            try {
                Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources(TOML);
                while (tomls.hasMoreElements()) loadEntry(tomls.nextElement());
            } catch (Exception e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
            // Only these four registries get a RegisterEvent, in this order, while NeoForge posts
            // one for every registry.
            post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
            post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
            post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
            post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
            post(new EntityAttributeCreationEvent());
            // No setup events such as FMLCommonSetupEvent are posted here, unlike NeoForge.
            post(new RegisterPayloadHandlersEvent());
        }
        if (dist == Dist.CLIENT && !client) {
            client = true;
            for (Class<?> c : CLIENT_SUBSCRIBERS) subscribe(c);
            post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    private static void post(net.neoforged.bus.api.Event event) {
        for (IEventBus bus : MOD_BUSES) bus.post(event);
    }

    private static void loadEntry(URL toml) throws Exception {
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> ids = new ArrayList<>();
        Matcher m = MOD_ID.matcher(text);
        while (m.find()) ids.add(m.group(1));
        List<Class<?>> classes = classesOf(toml);
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null || !ids.contains(mod.value())) continue;
            IEventBus bus = BusBuilder.builder().build();
            MOD_BUSES.add(bus);
            MODS.add(mod.value());
            // Only a public constructor taking just the bus is tried, while NeoForge also accepts
            // ModContainer and Dist parameters.
            c.getConstructor(IEventBus.class).newInstance(bus);
        }
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub == null || !ids.contains(sub.modid())) continue;
            List<Dist> dists = Arrays.asList(sub.value());
            if (dists.contains(Dist.DEDICATED_SERVER)) subscribe(c);
            else if (dists.contains(Dist.CLIENT)) CLIENT_SUBSCRIBERS.add(c);
        }
    }

    /** On the mod bus where its events are mod-bus events, on NeoForge.EVENT_BUS otherwise. */
    private static void subscribe(Class<?> c) {
        boolean modBus = false;
        for (Method method : c.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0])) modBus = true;
        }
        if (modBus) for (IEventBus bus : MOD_BUSES) bus.register(c);
        else NeoForge.EVENT_BUS.register(c);
    }

    /** The classes of the classpath entry that holds this toml. */
    private static List<Class<?>> classesOf(URL toml) throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        } else {
            Path root;
            try {
                root = Paths.get(toml.toURI()).getParent().getParent();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class"))
                        .forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            if (n.equals("module-info.class")) continue;
            classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
        }
        return classes;
    }
}
