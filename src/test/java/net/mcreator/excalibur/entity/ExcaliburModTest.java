/*
 * Loads ExcaliburMod through LaunchTesting once, then checks both golem types against what the mod
 * sets up: registration, attributes, rendering, AI, movement, damage, drops and the frozen golem's
 * wake-up. Most tests spawn a fresh mob into a fresh World, whose constructor flag picks the
 * client or server side, so little state carries between tests beyond the registries, the static
 * elements list and CLIENT.
 */
package net.mcreator.excalibur.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.mcreator.excalibur.ExcaliburMod;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.goal.*;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.*;
import net.minecraft.particles.*;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.*;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.*;
import net.minecraftforge.userdev.LaunchTesting;
import org.junit.jupiter.api.*;

import java.lang.reflect.Field;
import java.util.*;

import static net.minecraft.entity.EntitySpawnPlacementRegistry.*;
import static net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes.*;
import static org.junit.jupiter.api.Assertions.*;

class ExcaliburModTest {
	static final World CLIENT = new World(true);
	/**
	 * Starts true, so attributesComeFromTheDeferredWork fails if the queued task never runs.
	 */
	static boolean mapsBeforeDeferredWork = true;
	static List<?> elements;

	@BeforeAll
	static void load() throws Exception {
		// Queued before the mod loads; it records whether either golem already had an attribute
		// map when the queue reached it, which must be false.
		DeferredWorkQueue.runLater(() -> mapsBeforeDeferredWork = func_233835_a_(GolemEntity.entity) != null || func_233835_a_(FrozenGolemEntity.entity) != null);
		elements = ((ExcaliburMod) LaunchTesting.load(ExcaliburMod.class.getName())).elements.elements;
	}

	@Test
	void registersTypesAndEggsInSortidOrder() {
		// Sorted order puts GolemEntity first, so its sortid must be below FrozenGolemEntity's.
		assertTrue(elements.get(0) instanceof GolemEntity && elements.get(1) instanceof FrozenGolemEntity);
		assertRegistered("golem", GolemEntity.entity, "-12375531/-14216700");
		assertRegistered("frozen_golem", FrozenGolemEntity.entity, "-14020351/-15727360");
	}

	static void assertRegistered(String name, EntityType<?> type, String colours) {
		assertSame(type, ForgeRegistries.ENTITIES.getValue(new ResourceLocation("excalibur:" + name)));
		// Classification, width x height and fire immunity in one string: both golems must be
		// MONSTER, 1.6 by 2.6, and fire immune.
		assertEquals("MONSTER 1.6x2.6 true", type.func_220339_d() + " " + type.func_220333_h() + "x" + type.func_220345_k() + " " + type.func_220338_c());
		SpawnEggItem egg = (SpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("excalibur:" + name + "_spawn_egg"));
		assertTrue(egg.func_208076_b(null) == type && egg.func_77640_w() == ItemGroup.field_78026_f);
		assertEquals(colours, egg.func_195983_a(0) + "/" + egg.func_195983_a(1));
	}

	@Test
	void attributesComeFromTheDeferredWork() {
		assertFalse(mapsBeforeDeferredWork);
		// The stub map keeps insertion order. The six base keys therefore stay in MobEntity's
		// order even where the golem changed their values, and attack_damage, the golem's own
		// addition, comes last.
		assertEquals("{generic.max_health=40.0, generic.knockback_resistance=1.0, generic.movement_speed=0.2, generic.armor=50.0, forge.swimSpeed=0.2,"
				+ " generic.attack_knockback=1.0, generic.attack_damage=3.0}", func_233835_a_(GolemEntity.entity).toString());
		assertEquals("{generic.max_health=40.0, generic.knockback_resistance=1000.0, generic.movement_speed=0.3, generic.armor=55.0,"
				+ " forge.swimSpeed=0.3, generic.attack_knockback=0.0, generic.attack_damage=0.0}", func_233835_a_(FrozenGolemEntity.entity).toString());
	}

	@Test
	void renderersHaveTheirModelAndShippedTexture() {
		assertRenderer(GolemEntity.entity, GolemEntity.ModelGolem.class, "alive_old_golem");
		assertRenderer(FrozenGolemEntity.entity, FrozenGolemEntity.ModelGolem.class, "old_golem");
	}

	static void assertRenderer(EntityType<?> type, Class<?> model, String texture) {
		MobRenderer<?, ?> renderer = (MobRenderer<?, ?>) LaunchTesting.RENDERERS.field_78729_o.get(type);
		// 1.6f is the shadow size passed to MobRenderer, which the stub stores in field_76989_e.
		assertTrue(renderer.func_217764_d().getClass() == model && renderer.field_76989_e == 1.6f);
		// The texture is asked for with a null entity, so it must not depend on the entity.
		assertEquals("excalibur:textures/" + texture + ".png", renderer.func_110775_a(null).toString());
		assertNotNull(ExcaliburModTest.class.getResource("/assets/excalibur/textures/" + texture + ".png"));
	}

	@Test
	void clientBuildsTheEntityFromItsSpawnPacket() {
		for (EntityType<?> type : new EntityType<?>[] {GolemEntity.entity, FrozenGolemEntity.entity}) {
			Entity entity = type.func_200721_a(new World(false));
			FMLPlayMessages.SpawnEntity packet = (FMLPlayMessages.SpawnEntity) entity.func_213297_N();
			// Resolves the type again from the packet's type id and rebuilds the entity in CLIENT
			// through the type's custom client factory.
			Entity built = ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITIES).getValue(packet.getTypeId()).customClientSpawn(packet, CLIENT);
			assertTrue(built.getClass() == entity.getClass() && built.func_200600_R() == type && built.field_70170_p == CLIENT);
		}
	}

	static <T extends MobEntity> T spawn(EntityType<?> type, boolean client) {
		return spawn(type, new World(client));
	}

	static <T extends MobEntity> T spawn(EntityType<?> type, World world) {
		T mob = (T) type.func_200721_a(world);
		world.func_217376_c(mob);
		return mob;
	}

	@Test
	void hasItsGoalsAndStaysPersistent() {
		GolemEntity.CustomEntity golem = spawn(GolemEntity.entity, false);
		List<Goal> goals = new ArrayList<>();
		// A goal is kept only if its priority equals its list position plus one, and null is
		// stored otherwise. The checks below therefore need priorities 1, 2 and 3 in iteration
		// order: LookRandomly, RandomWalking, MeleeAttack.
		for (PrioritizedGoal goal : golem.field_70714_bg.field_220892_d)
			goals.add(goal.func_220771_h() == goals.size() + 1 ? goal.func_220772_j() : null);
		assertTrue(goals.size() == 3 && goals.get(0) instanceof LookRandomlyGoal && !golem.func_175446_cd());
		assertEquals(0.7, ((RandomWalkingGoal) goals.get(1)).field_75455_d);
		assertEquals(0.75, ((MeleeAttackGoal) goals.get(2)).field_75440_e);
		assertStaysAndSwims(golem);
	}

	static void assertStaysAndSwims(MobEntity mob) {
		// func_213397_c(1000) must be false, so the mob never despawns even with the nearest
		// player 1000 away; the stub returns true unless overridden.
		assertTrue(mob.func_104002_bU() && mob.field_70728_aV == 0 && !mob.func_213397_c(1000) && mob.func_70668_bt() == CreatureAttribute.field_223222_a_);
		assertTrue(mob.func_70648_aU() && !mob.func_96092_aw() && mob.func_205019_a(mob.field_70170_p));
		spawn(mob.func_200600_R(), mob.field_70170_p);
		assertFalse(mob.func_205019_a(mob.field_70170_p));
	}

	@Test
	void swimsTowardItsMoveTarget() {
		GolemEntity.CustomEntity golem = spawn(GolemEntity.entity, false);
		golem.func_70659_e(0.5f);
		golem.func_70636_d();
		// With no move target, one tick must drop the 0.5 set above to zero.
		assertEquals(0, golem.func_70689_ay());
		assertTrue(golem.func_70661_as() instanceof SwimmerPathNavigator && golem.func_70661_as().func_75492_a(4, 3, 0, 1));
		golem.func_70636_d();
		assertTrue(golem.func_70689_ay() == 0.025f && golem.field_70177_z == -90);
		assertEquals(0.0015, golem.func_213322_ci().field_72448_b, 1e-6);
		// Setting field_241335_Y_ directly makes the stub's func_208600_a report the eyes in that
		// fluid tag, so the next tick must push the motion higher than 0.0015.
		golem.field_241335_Y_ = FluidTags.field_206959_a;
		golem.func_70636_d();
		assertEquals(0.0015 + 0.005 + 0.046875 * 0.06, golem.func_213322_ci().field_72448_b, 1e-6);
	}

	@Test
	void refusesPotionFallCactusDrowningAndLightning() {
		assertRefusesDamage(spawn(GolemEntity.entity, false));
	}

	static void assertRefusesDamage(LivingEntity mob) {
		// Five sources, starting with indirect damage from a potion entity, must each be refused
		// at 5 damage.
		for (DamageSource source : new DamageSource[] {DamageSource.func_76354_b(new PotionEntity(null, null), null), DamageSource.field_76379_h,
				DamageSource.field_76367_g, DamageSource.field_76369_e, DamageSource.field_180137_b})
			assertFalse(mob.func_70097_a(source, 5));
		// Health starts at the max health of 40, and one accepted 5-point hit from field_76377_j
		// leaves 35. Because stub health is max minus all damage taken, this shows the refused
		// hits took nothing.
		assertTrue(mob.func_110143_aJ() == 40 && mob.func_70097_a(DamageSource.field_76377_j, 5) && mob.func_110143_aJ() == 35);
	}

	@Test
	void dropsOneEmeraldAndHasItsSounds() {
		World world = new World(false);
		GolemEntity.CustomEntity golem = (GolemEntity.CustomEntity) GolemEntity.entity.func_200721_a(world);
		// The golem was never added to the world, so the one ItemEntity that the drop call adds is
		// the only entity there.
		golem.func_213333_a(DamageSource.field_76377_j, 0, true);
		ItemStack drop = ((ItemEntity) world.func_241136_z_().get(0)).func_92059_d();
		assertTrue(world.func_241136_z_().size() == 1 && drop.func_77973_b() == Items.field_151166_bC && drop.func_190916_E() == 1);
		assertSounds(golem, "minecraft:entity.iron_golem.death");
	}

	static void assertSounds(LivingEntity mob, String death) {
		assertEquals("minecraft:entity.generic.hurt " + death, mob.func_184601_bQ(null).func_187503_a() + " " + mob.func_184615_bR().func_187503_a());
	}

	@Test
	void carriesTheRiderWhereItLooks() {
		GolemEntity.CustomEntity golem = spawn(GolemEntity.entity, false);
		golem.func_70659_e(0.1f);
		// With yaw 0 and AI speed 0.1, the stub's travel moves z by 1 × 0.1, giving 0.1; step
		// height stays 0.5 while no one rides.
		golem.func_213352_e(new Vector3d(0, 0, 1));
		assertEquals(0.5f, golem.field_70138_W);
		assertEquals(0.1, golem.func_226281_cx_(), 1e-6);
		PlayerEntity player = new PlayerEntity(null);
		// Must return CONSUME on a server world; the tick below then follows this player's yaw and
		// inputs.
		assertSame(ActionResultType.CONSUME, golem.func_184230_a(player, Hand.MAIN_HAND));
		player.field_70177_z = 90;
		player.field_70125_A = 20;
		player.field_191988_bg = player.field_70702_br = 1;
		golem.func_70636_d();
		assertTrue(golem.field_70177_z == 90 && golem.field_70125_A == 10 && golem.field_70138_W == 1);
		assertEquals(-0.2, golem.func_226277_ct_(), 1e-6);
		assertEquals(0.1, golem.func_226281_cx_(), 1e-6);
		assertEquals(0.32f, golem.field_184619_aG, 1e-6);
		assertSame(ActionResultType.SUCCESS, spawn(GolemEntity.entity, true).func_184230_a(player, Hand.OFF_HAND));
	}

	@Test
	void addsOneParticleEachLivingTick() {
		List<double[]> particles = new ArrayList<>();
		// The overriding world logs each particle call's position, or null for any other particle
		// type, which makes at[0] throw.
		GolemEntity.CustomEntity golem = spawn(GolemEntity.entity, new World(false) {
			public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
				particles.add(particle == ParticleTypes.field_197604_O ? new double[] {x, y, z} : null);
			}
		});
		golem.func_70107_b(10, 64, -5);
		golem.func_70636_d();
		double[] at = particles.get(0);
		// Starting from (10, 64, -5), the one particle must sit 1.2 above the feet, give or take
		// 0.05. Its x and z must fall in 2-wide ranges centred 0.5 past the golem, e.g. x in 10.5
		// ± 1.
		assertTrue(particles.size() == 1 && at[0] >= 9.5 && at[0] < 11.5 && Math.abs(at[1] - 65.2) <= 0.05 && at[2] >= -5.5 && at[2] < -3.5);
	}

	@Test
	void modelDrawsTenBoxesAndSwingsItsLimbs() throws Exception {
		for (EntityModel<Entity> model : new EntityModel[] {new GolemEntity.ModelGolem(), new FrozenGolemEntity.ModelGolem()}) {
			int[] boxes = {0};
			// The stub ModelRenderer emits one vertex per box, so counting calls counts boxes:
			// each model needs 10 boxes and a 128 by 128 texture.
			model.func_225598_a_(new MatrixStack(), (x, y, z) -> {
				boxes[0]++;
				return null;
			}, 0, 0, 1, 1, 1, 1);
			assertTrue(boxes[0] == 10 && model.field_78090_t == 128 && model.field_78089_u == 128);
			model.func_225597_a_(null, 0, 1, 0, 0, 0);
			String[] parts = {"leg0", "leg1", "arm1", "arm0"};
			for (int i = 0; i < 4; i++) {
				// Parts are private fields looked up by name, so renaming leg0, leg1, arm0 or arm1
				// breaks this test.
				Field part = model.getClass().getDeclaredField(parts[i]);
				part.setAccessible(true);
				assertEquals(i < 3 ? -1 : 1, ((ModelRenderer) part.get(model)).field_78795_f, 1e-6);
			}
		}
	}

	@Test
	void spawnsOnTheGroundOfForestsAndSwamps() {
		String spawns = "";
		for (String biome : new String[] {"forest", "swamp", "plains", "desert"})
			spawns += LaunchTesting.BIOMES.get(new ResourceLocation(biome)).getSpawner(EntityClassification.MONSTER);
		// Forest and swamp must each list the frozen golem once, plains and desert must list
		// nothing, and GolemEntity appears in none of them.
		assertEquals("[excalibur:frozen_golem*(1-1):1][excalibur:frozen_golem*(1-1):1][][]", spawns);
		assertTrue(func_209344_a(FrozenGolemEntity.entity) == PlacementType.ON_GROUND
				&& func_209342_b(FrozenGolemEntity.entity) == Heightmap.Type.MOTION_BLOCKING_NO_LEAVES);
		// Across every SpawnReason, the predicate must allow only SPAWNER; it gets a null position
		// and random, so it must not read them.
		for (SpawnReason reason : SpawnReason.values())
			assertEquals(reason == SpawnReason.SPAWNER, func_223515_a(FrozenGolemEntity.entity, new World(false), reason, null, null));
	}

	@Test
	void staysFrozen() {
		FrozenGolemEntity.CustomEntity frozen = spawn(FrozenGolemEntity.entity, false);
		// A move target is set so that a tick would turn or lift the golem if its AI ran; the
		// stub's MobEntity skips the movement controller under no-AI.
		frozen.func_70661_as().func_75492_a(4, 3, 0, 1);
		frozen.func_70636_d();
		assertTrue(frozen.func_175446_cd() && frozen.field_70177_z == 0 && frozen.func_213322_ci().field_72448_b == 0);
		assertStaysAndSwims(frozen);
		assertRefusesDamage(frozen);
		assertSounds(frozen, "minecraft:entity.generic.death");
	}

	@Test
	void rightClickWakesItOnTheServerOnly() {
		FrozenGolemEntity.CustomEntity frozen = spawn(FrozenGolemEntity.entity, false);
		frozen.func_70107_b(3, 64, -2);
		// The stub's func_70106_y takes the frozen golem out of the world list at once, so the
		// awake golem must be the only entity left, at the frozen one's position.
		assertSame(ActionResultType.CONSUME, frozen.func_184230_a(new PlayerEntity(null), Hand.MAIN_HAND));
		List<Entity> entities = frozen.field_70170_p.func_241136_z_();
		Entity golem = entities.get(0);
		assertTrue(frozen.field_70128_L && entities.size() == 1 && golem instanceof GolemEntity.CustomEntity && golem.func_200600_R() == GolemEntity.entity);
		assertEquals("3.0 64.0 -2.0", golem.func_226277_ct_() + " " + golem.func_226278_cu_() + " " + golem.func_226281_cx_());
		FrozenGolemEntity.CustomEntity client = spawn(FrozenGolemEntity.entity, true);
		assertSame(ActionResultType.SUCCESS, client.func_184230_a(new PlayerEntity(null), Hand.MAIN_HAND));
		assertEquals(Collections.singletonList(client), client.field_70170_p.func_241136_z_());
	}
}
