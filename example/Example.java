// The example: plays the game's part in the stand-in (stubs/) for one short run of the mod.
import com.example.examplemod.ExampleMod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

public class Example {
    public static void main(String[] args) throws Exception {
        // ModLoader.load runs before anything below reads ExampleMod's objects or ModLoader's
        // REGISTRY and TABS tables.
        ModLoader.load(ExampleMod.class);
        System.out.println("Tab: " + ExampleMod.TNT_TAB.get().title.getString());
        // For each item in the mod's tab, the registry is searched for the entry holding that very
        // object, compared with ==, to recover its id. get() throws if the item has no entry.
        for (ItemLike item : ModLoader.TABS.get(new ResourceKey<>("idk21:tnt_tab"))) {
            String id = ModLoader.REGISTRY.entrySet().stream().filter(e -> e.getValue() == item).findFirst().get().getKey();
            // An id such as idk21:tnt_dupe becomes item.idk21.tnt_dupe, and getString takes idk21
            // from that key to choose the language file.
            System.out.println("  " + Component.m_237115_("item." + id.replace(':', '.')).getString());
        }

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.newLevel();
        // Glass ahead at (0, 1, 3) gives the TNT Dupe a block to meet on the player's +z look.
        level.m_46597_(new BlockPos(0, 1, 3), Blocks.f_50058_.m_49966_());
        Player player = new Player(level);
        player.m_6021_(0.5, 0, 0.5);
        level.m_7967_(player);
        ItemStack stack = new ItemStack(ExampleMod.TNT_DUPE.get());
        // Slot 0 is the stack the main hand holds, as ModTest.hold also assumes.
        player.m_150109_().slots[0] = stack;
        System.out.println("A player at (0.5, 0, 0.5) faces glass at z = 3 and uses the TNT Dupe.");
        stack.item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // One tick runs the queued server tasks and then every entity's tick before the TNT is
        // listed.
        server.tick();
        for (PrimedTnt tnt : level.m_45976_(PrimedTnt.class, player.m_20191_().m_82400_(8))) {
            System.out.printf("Primed TNT at (%.2f, %.2f, %.2f), fuse %d%n", tnt.m_20185_(), tnt.m_20186_(), tnt.m_20189_(), tnt.fuse);
        }
        System.out.println("TNT Dupe damage: " + stack.damage + " of " + stack.item.maxDamage
                + ", on cooldown: " + player.m_36335_().m_41519_(stack.item));
        // The mod's schedulers keep threads alive, so the run ends here.
        System.exit(0);
    }
}
