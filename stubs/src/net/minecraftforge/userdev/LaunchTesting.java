// Stand-in for Forge's launcher: loads a mod as Forge does, then prints what it registered.
package net.minecraftforge.userdev;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import org.objectweb.asm.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.*;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.*;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;

import static net.minecraft.entity.EntitySpawnPlacementRegistry.func_209342_b;
import static net.minecraft.entity.EntitySpawnPlacementRegistry.func_209344_a;

public class LaunchTesting {
	public static final EntityRendererManager RENDERERS = new EntityRendererManager();
	public static final Map<ResourceLocation, MobSpawnInfoBuilder> BIOMES = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		load(args[0]);
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues())
			System.out.println("entity " + type.getRegistryName() + " " + type.func_220339_d() + " " + type.func_220333_h() + "x" + type.func_220345_k()
					+ " immuneToFire=" + type.func_220338_c() + " placement=" + func_209344_a(type) + "/" + func_209342_b(type) + " "
					+ GlobalEntityTypeAttributes.func_233835_a_((EntityType<? extends LivingEntity>) type) + " texture="
					+ ((EntityRenderer<Entity>) RENDERERS.field_78729_o.get(type)).func_110775_a(type.func_200721_a(new World(true))));
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			SpawnEggItem egg = (SpawnEggItem) item;
			System.out.println("item " + egg.getRegistryName() + " tab=" + egg.func_77640_w().func_200300_c() + " egg="
					+ egg.func_208076_b(null).getRegistryName() + " " + egg.func_195983_a(0) + "/" + egg.func_195983_a(1));
		}
		BIOMES.forEach((biome, spawns) -> {
			for (EntityClassification classification : EntityClassification.values())
				System.out.println("spawns " + biome + " " + classification + " " + spawns.getSpawner(classification));
		});
	}

	/**
	 * Unlike Forge, which discovers mods and runs every lifecycle phase, this loads one named
	 * class and posts only entity and item registration, common setup, model registration and four
	 * biome events.
	 */
	public static Object load(String modClassName) throws Exception {
		Class<?> modClass = Class.forName(modClassName);
		String modid = modClass.getAnnotation(Mod.class).value();
		ModLoadingContext.get().setActiveNamespace(modid);
		ModList.get().addModFile(modid, new ModFileInfo(new ModFile(scan(Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI())))));
		Object mod = modClass.newInstance();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		modBus.post(new FMLCommonSetupEvent());
		DeferredWorkQueue.runTasks();
		modBus.post(new ModelRegistryEvent());
		RenderingRegistry.loadEntityRenderers(RENDERERS);
		// Only these four biomes are loaded, where Forge fires a loading event for each biome.
		for (String biome : new String[] {"forest", "swamp", "plains", "desert"}) {
			BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation(biome), new MobSpawnInfoBuilder());
			MinecraftForge.EVENT_BUS.post(event);
			BIOMES.put(event.getName(), event.getSpawns());
		}
		return mod;
	}

	private static ModFileScanData scan(Path root) throws Exception {
		ModFileScanData data = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Iterator<Path> it = files.filter(file -> file.toString().endsWith(".class")).iterator(); it.hasNext();)
				new ClassReader(Files.readAllBytes(it.next())).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type classType;

					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						classType = Type.getObjectType(name);
					}

					// Records class annotations only; Forge's scan also records field and method
					// annotations.
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType));
						return null;
					}
				}, ClassReader.SKIP_CODE);
		}
		return data;
	}
}
