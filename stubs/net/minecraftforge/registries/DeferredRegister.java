// Part of the stand-in for Forge (stubs/): only what the mod calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

public class DeferredRegister<T> {
    private final ResourceKey<T> registry;
    private final String modid;
    private final Map<String, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
    private final Map<String, RegistryObject<T>> objects = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<I> supplier) {
        RegistryObject<I> object = new RegistryObject<>();
        // A repeated name replaces the earlier supplier here, whereas Forge throws on a duplicate
        // registration.
        suppliers.put(name, supplier);
        objects.put(name, (RegistryObject<T>) object);
        return object;
    }

    public void register(IEventBus modEventBus) { modEventBus.addListener(this::addEntries); }

    private void addEntries(RegisterEvent event) {
        if (event.registry != registry) return;
        suppliers.forEach((name, supplier) -> {
            T value = supplier.get();
            objects.get(name).value = value;
            ModLoader.REGISTRY.put(modid + ":" + name, value);
        });
    }
}
