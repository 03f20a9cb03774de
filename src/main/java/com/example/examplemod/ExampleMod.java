/*
 * Mod entry point that declares every item and one custom creative tab through two
 * DeferredRegister objects. The constructor attaches both registers and a tab-contents listener to
 * the mod event bus. The RegistryObject fields resolve only after the registers have run on that
 * bus, which is why every .get() sits inside a lambda or listener that runs later. Per-item
 * settings such as m_41503_ are chained onto Item.Properties here, except for EchoStaffItem, which
 * sets its own in its constructor.
 */
package com.example.examplemod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("idk21")
public class ExampleMod {
    public static final String MODID = "idk21";

    /**
     * Registers only collect suppliers; no item or tab object is built until the register is
     * attached to the bus in the constructor.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    // Регистрация наших предметов
    public static final RegistryObject<Item> TNT_DUPE = ITEMS.register("tnt_dupe", () -> new TNTDupeItem(new Item.Properties()));
    /**
     * No durability is set here because EchoStaffItem's constructor sets its own 50.
     */
    public static final RegistryObject<Item> ECHO_STAFF = ITEMS.register("echo_staff",
            () -> new EchoStaffItem(new Item.Properties()));
    public static final RegistryObject<Item> LIFE_STEALER = ITEMS.register("life_stealer",
            () -> new LifeStealerItem(new Item.Properties().m_41503_(2))); // Длительность всего 2 удара
    /**
     * CloudWalkerItem takes one point per use, so this value of 5 allows five activations.
     */
    public static final RegistryObject<Item> CLOUD_WALKER = ITEMS.register("cloud_walker",
            () -> new CloudWalkerItem(new Item.Properties().m_41503_(5)));
    public static final RegistryObject<Item> LIFE_SENSOR = ITEMS.register("life_sensor",
            () -> new LifeSensorItem(new Item.Properties().m_41503_(1)));
    public static final RegistryObject<Item> THORNY_ROSE = ITEMS.register("thorny_rose",
            () -> new ThornyRoseItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MAGNETIC_MITT = ITEMS.register("magnetic_mitt",
            () -> new MagneticMittItem(new Item.Properties()));
    public static final RegistryObject<Item> STONE_TURNER = ITEMS.register("stone_turner",
            () -> new StoneTurnerItem(new Item.Properties()));
    public static final RegistryObject<Item> MAGIC_WAND = ITEMS.register("magic_wand",
            () -> new MagicWandItem(new Item.Properties().m_41503_(150)));
    public static final RegistryObject<Item> TIME_WEAVER = ITEMS.register("time_weaver",
            () -> new TimeWeaverItem(new Item.Properties().m_41503_(26)));
    /**
     * Each release costs 1 or 2 points when the target is found, so 35 points last between 18 and
     * 35 grabs of that kind.
     */
    public static final RegistryObject<Item> GRAVITY_GRABBER = ITEMS.register("gravity_grabber",
            () -> new GravityGrabberItem(new Item.Properties().m_41503_(35)));
    public static final RegistryObject<Item> POCKET_WORMHOLE = ITEMS.register("pocket_wormhole",
            () -> new PocketWormholeItem(new Item.Properties().m_41503_(6)));

    // Создание вашей кастомной вкладки
    public static final RegistryObject<CreativeModeTab> TNT_TAB = CREATIVE_MODE_TABS.register("tnt_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(POCKET_WORMHOLE.get()))
            .m_257941_(Component.m_237115_("creativetab.idk21.tnt_tab"))
            .m_257501_((parameters, output) -> {
                // Adding a new item means adding it both in this list and in addCreative.
                output.m_246326_(TNT_DUPE.get()); // Добавляем предмет во вкладку
                output.m_246326_(ECHO_STAFF.get()); // Добавляем эхо посох
                output.m_246326_(LIFE_STEALER.get());
                output.m_246326_(CLOUD_WALKER.get());
                output.m_246326_(LIFE_SENSOR.get());
                output.m_246326_(THORNY_ROSE.get());
                output.m_246326_(MAGNETIC_MITT.get());
                output.m_246326_(STONE_TURNER.get());
                output.m_246326_(MAGIC_WAND.get());
                output.m_246326_(TIME_WEAVER.get());
                output.m_246326_(GRAVITY_GRABBER.get());
                output.m_246326_(POCKET_WORMHOLE.get());
            }).m_257652_());

    public ExampleMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        // Both registers must be attached here, during construction, or the RegistryObject fields
        // never resolve.
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Bound to this instance; it runs once for each tab whose contents are built.
        modEventBus.addListener(this::addCreative);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Добавляем предметы также во встроенную вкладку
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(TNT_DUPE.get());
            event.m_246326_(ECHO_STAFF.get());
            event.m_246326_(LIFE_STEALER.get());
            event.m_246326_(CLOUD_WALKER.get());
            event.m_246326_(LIFE_SENSOR.get());
            event.m_246326_(THORNY_ROSE.get());
            event.m_246326_(MAGNETIC_MITT.get());
            event.m_246326_(STONE_TURNER.get());
            event.m_246326_(MAGIC_WAND.get());
            event.m_246326_(TIME_WEAVER.get());
            event.m_246326_(GRAVITY_GRABBER.get());
            event.m_246326_(POCKET_WORMHOLE.get());
        }
    }
}
