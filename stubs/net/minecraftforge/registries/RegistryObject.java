// Part of the stand-in for Forge (stubs/): only what the mod calls.
package net.minecraftforge.registries;

// Empty until its register's registration has run.
public class RegistryObject<T> {
    T value;

    public T get() { return value; }
}
