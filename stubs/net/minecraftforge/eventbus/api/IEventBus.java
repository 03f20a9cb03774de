// Part of the stand-in for Forge (stubs/): only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // An object's @SubscribeEvent instance methods, or a class's static ones.
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> listener);
    // Returns whether the event was cancelled.
    boolean post(Event event);
}
