/*
 * Checks what loading the mod produces: twelve items registered under idk21 in NAMES order, the
 * same list in both the mod's tab and one vanilla tab, the tab's icon and title, and English text
 * for every item name and for the tooltip lines the items add.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class LoadingTest extends ModTest {
    /**
     * Order matters: both tab lists are compared with this one using equals, so a reordered tab
     * fails.
     */
    static final List<String> NAMES = List.of("tnt_dupe", "echo_staff", "life_stealer", "cloud_walker", "life_sensor", "thorny_rose",
            "magnetic_mitt", "stone_turner", "magic_wand", "time_weaver", "gravity_grabber", "pocket_wormhole");

    @Test
    void loaderRegistersTheItemsFillsBothTabsAndNamesEverythingInEnglish() {
        List<Object> items = NAMES.stream().map(name -> ModLoader.REGISTRY.get("idk21:" + name)).toList();
        assertEquals(items, ModLoader.TABS.get(new ResourceKey<CreativeModeTab>("idk21:tnt_tab")));
        assertEquals(items, ModLoader.TABS.get(CreativeModeTabs.f_256869_));

        CreativeModeTab tab = ExampleMod.TNT_TAB.get();
        assertSame(ExampleMod.POCKET_WORMHOLE.get(), tab.icon.get().item);
        assertEnglish(tab.title);
        for (String name : NAMES) assertEnglish(Component.m_237115_("item.idk21." + name));
        List<Component> tooltips = new ArrayList<>();
        for (Object item : items) ((Item) item).m_7373_(new ItemStack((Item) item), level, tooltips, null);
        // All twelve items together add eight tooltip lines, so an item that gains or loses a line
        // changes this count.
        assertEquals(8, tooltips.size());
        tooltips.forEach(LoadingTest::assertEnglish);
    }

    static void assertEnglish(Component component) {
        String text = component.getString();
        // A missing translation comes back as its own key, so text still starting with item. or
        // creativetab. means there is no English entry. The text doubles as the failure message.
        assertFalse(text.isEmpty() || text.startsWith("item.") || text.startsWith("creativetab."), text);
    }
}
