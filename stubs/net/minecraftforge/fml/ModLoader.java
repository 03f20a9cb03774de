// Part of the stand-in for Forge (stubs/): only what the mod calls.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

// The stand-in's part of Forge's loader: one load of one mod per JVM.
public class ModLoader {
    // What registration filled, by "modid:name", and what each creative tab holds once built.
    public static final Map<String, Object> REGISTRY = new LinkedHashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemLike>> TABS = new HashMap<>();
    private static Object mod;

    public static synchronized Object load(Class<?> modClass) throws Exception {
        if (mod != null) return mod;
        IEventBus modEventBus = new EventBus();
        mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modEventBus));
        String modid = modClass.getAnnotation(Mod.class).value();
        for (Class<?> type : classesOf(modClass.getPackageName())) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modid)) MinecraftForge.EVENT_BUS.register(type);
        }
        // Only these two registries get a RegisterEvent here, while Forge posts one for each
        // registry.
        modEventBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modEventBus.post(new RegisterEvent(Registries.f_279569_));
        List<ResourceKey<CreativeModeTab>> tabKeys = new ArrayList<>();
        REGISTRY.forEach((id, value) -> {
            if (value instanceof CreativeModeTab tab) {
                ResourceKey<CreativeModeTab> key = new ResourceKey<>(id);
                TABS.put(key, new ArrayList<>());
                // The display parameters are null here, where the game passes real ones.
                tab.displayItems.accept(null, TABS.get(key)::add);
                tabKeys.add(key);
            }
        });
        // Of the game's own tabs only this one gets an event here, and its list starts empty.
        tabKeys.add(CreativeModeTabs.f_256869_);
        TABS.put(CreativeModeTabs.f_256869_, new ArrayList<>());
        for (ResourceKey<CreativeModeTab> key : tabKeys) modEventBus.post(new BuildCreativeModeTabContentsEvent(key, TABS.get(key)));
        return mod;
    }

    // The classes of a package in the class path's folders, as Forge's scan of the mod's jar finds them.
    private static List<Class<?>> classesOf(String packageName) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        String path = packageName.replace('.', '/');
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources(path))) {
            // Reads class files from folders on the class path only, not from jars as Forge's scan
            // does.
            File[] files = new File(url.toURI()).listFiles((dir, name) -> name.endsWith(".class"));
            for (File file : files == null ? new File[0] : files) {
                classes.add(Class.forName(packageName + "." + file.getName().replace(".class", "")));
            }
        }
        return classes;
    }
}
