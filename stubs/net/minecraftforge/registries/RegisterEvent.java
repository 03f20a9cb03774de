// Part of the stand-in for Forge (stubs/): only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

// Posted on the mod bus once for each registry, in the loader's order.
public class RegisterEvent extends Event {
    final ResourceKey<?> registry;

    public RegisterEvent(ResourceKey<?> registry) { this.registry = registry; }
}
