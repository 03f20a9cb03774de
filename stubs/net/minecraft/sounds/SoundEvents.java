// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11736_ = new SoundEvent(), f_215771_ = new SoundEvent(), f_215734_ = new SoundEvent(),
            f_11887_ = new SoundEvent(), f_11871_ = new SoundEvent(), f_11757_ = new SoundEvent(),
            f_11852_ = new SoundEvent(), f_12287_ = new SoundEvent(), f_11897_ = new SoundEvent();
}
