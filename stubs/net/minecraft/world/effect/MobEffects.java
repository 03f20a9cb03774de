// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(), f_19610_ = new MobEffect(), f_19619_ = new MobEffect();
}
