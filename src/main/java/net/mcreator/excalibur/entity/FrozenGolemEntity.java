/*
 * Defines a hostile golem mob and wires up its registration, natural spawning, attributes, client
 * rendering and model. The constructor subscribes the element to the Forge bus for biome loading
 * and a nested handler to the mod bus for renderer setup. initElements must run first: it builds
 * the static entity type that the spawn egg, biome hook, attribute setup and renderer all read.
 * The entity itself replaces its movement controller and navigator for fluid travel, ignores
 * several damage sources and hands right-click handling to an external procedure with a map of
 * dependencies.
 */
package net.mcreator.excalibur.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.excalibur.ExcaliburModElements;
import net.mcreator.excalibur.procedures.FrozenGolemRightClickedOnEntityProcedure;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@ExcaliburModElements.ModElement.Tag
public class FrozenGolemEntity extends ExcaliburModElements.ModElement {
	/**
	 * Holds the built entity type; it stays null until initElements runs, so every other use here
	 * depends on that call happening first.
	 */
	public static EntityType entity = null;
	/**
	 * Both bus registrations are needed: this instance receives biome loading events, while the
	 * nested handler receives model registry events on the mod bus.
	 */
	public FrozenGolemEntity(ExcaliburModElements instance) {
		super(instance, 11);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// The custom client factory lets the client build the entity from the spawn packet through
		// the packet constructor below.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(FrozenGolemEntity.CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(FrozenGolemEntity.CustomEntity::new)
				.func_220320_c().func_220321_a(1.6f, 2.6f).func_206830_a("frozen_golem").setRegistryName("frozen_golem");
		// Suppliers are added rather than values, so the type is read when the lists are consumed,
		// not when they are filled.
		elements.entities.add(() -> entity);
		// The spawn egg captures the entity field as it is at this moment, which is why it is
		// built inside the supplier after entity has been assigned.
		elements.items
				.add(() -> new SpawnEggItem(entity, -14020351, -15727360, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
						.setRegistryName("frozen_golem_spawn_egg"));
	}

	/**
	 * Adds a monster spawn entry only for the biomes named forest and swamp; any other biome
	 * returns before the spawn list is touched.
	 */
	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		if (new ResourceLocation("forest").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("swamp").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// Weight 1 with a group size of exactly 1 to 1, so each spawn places a single golem.
		event.getSpawns().getSpawner(EntityClassification.MONSTER).add(new MobSpawnInfo.Spawners(entity, 1, 1, 1));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Attribute registration is queued for later rather than done here; it relies on entity
		// already being set by initElements.
		DeferredWorkQueue.runLater(this::setupAttributes);
		// Spawns are placed on the ground against the heightmap that ignores leaves, and
		// MonsterEntity's static predicate decides whether a spot qualifies.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	/**
	 * Kept separate from the outer class because it listens on the mod event bus, not the Forge
	 * bus.
	 */
	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The renderer draws ModelGolem with a shadow radius of 1.6 and always takes its
			// texture from the single old_golem resource, whatever entity is passed in.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> new MobRenderer(renderManager, new ModelGolem(), 1.6f) {
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("excalibur:textures/old_golem.png");
				}
			});
		}
	}

	/**
	 * Starts from the base mob attribute map, overrides six values in sequence and stores the
	 * built map against this entity type; each builder call returns the builder, so it is
	 * reassigned step by step.
	 */
	private void setupAttributes() {
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 40);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 55);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 0);
		ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 1000);
		ammma = ammma.func_233815_a_(ForgeMod.SWIM_SPEED.get(), 0.3);
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}

	/**
	 * Movement is driven by a custom controller and a swimmer navigator set in the constructor, so
	 * pathing does not use the default ground navigation.
	 */
	public static class CustomEntity extends MonsterEntity {

		/**
		 * Client-side entry point from the spawn packet; it ignores the packet's contents and
		 * builds from the static entity type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			this.field_70728_aV = 0;
			this.func_94061_f(true);
			this.func_110163_bv();
			// The anonymous controller runs every tick: it first adds a small lift when inside the
			// tested fluid, then either steers toward the move target or zeroes the speed.
			this.field_70765_h = new MovementController(this) {
				public void func_75641_c() {
					if (CustomEntity.this.func_208600_a(FluidTags.field_206959_a)) {
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0.0D, 0.005D, 0.0D));
					}

					// Steering runs only while a move is requested and the navigator still has a
					// path; otherwise the else branch stops the mob.
					if (this.field_188491_h == MovementController.Action.MOVE_TO && !CustomEntity.this.func_70661_as().func_75500_f()) {
						double d0 = this.field_75646_b - CustomEntity.this.func_226277_ct_();
						double d1 = this.field_75647_c - CustomEntity.this.func_226278_cu_();
						double d2 = this.field_75644_d - CustomEntity.this.func_226281_cx_();
						// d1 becomes the vertical share of the unit direction: target offset (3,
						// 4, 0) gives distance 5, so d1 = 0.8.
						d1 = d1 / MathHelper.func_76133_a(d0 * d0 + d1 * d1 + d2 * d2);
						// atan2 of the z and x offsets, turned into degrees and shifted by 90, is
						// the target heading, passed with a turn limit of 90 degrees; offset (3,
						// 4, 0) gives atan2(0, 3) = 0, so -90 degrees.
						CustomEntity.this.field_70177_z = this.func_75639_a(CustomEntity.this.field_70177_z,
								(float) (MathHelper.func_181159_b(d2, d0) * (180F / (float) Math.PI)) - 90.0F, 90.0F);
						// The body yaw is copied from the head yaw so the two never drift apart
						// while moving.
						CustomEntity.this.field_70761_aq = CustomEntity.this.field_70177_z;
						// Target speed is the controller's speed factor times the mob's attribute
						// value, so a factor of 1.0 with the 0.3 set in setupAttributes gives 0.3.
						float f = (float) (this.field_75645_e * CustomEntity.this.func_233637_b_(Attributes.field_233821_d_));
						// Speed is moved only a 0.125 fraction of the way toward f each tick
						// instead of jumping to it.
						CustomEntity.this.func_70659_e(MathHelper.func_219799_g(0.125F, CustomEntity.this.func_70689_ay(), f));
						// Vertical velocity grows by speed times the direction's vertical share
						// times 0.1: speed 0.3 and d1 0.8 add 0.024 per tick.
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0.0D,
								CustomEntity.this.func_70689_ay() * d1 * 0.1D, 0.0D));
					} else {
						CustomEntity.this.func_70659_e(0.0F);
					}
				}
			};
			// A swimmer navigator plans paths through fluid, matching the controller above.
			this.field_70699_by = new SwimmerPathNavigator(this, this.field_70170_p);
		}

		/**
		 * Forge's spawning packet is required because the client builds this entity through the
		 * custom client factory.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		/**
		 * Returns false for every distance, so the closest player's distance never makes this
		 * golem despawn.
		 */
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}
		/**
		 * Damage from a thrown potion entity and from four specific damage-source constants is
		 * refused outright; every other source goes to the parent handling.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		/**
		 * The result comes from the world's side flag, and the parent interaction still runs
		 * before the external procedure gets the golem, the clicking player, the position and the
		 * world.
		 */
		@Override
		public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
			ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
			super.func_230254_b_(sourceentity, hand);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			// This local shadows the static entity field, so the "entity" dependency is this
			// golem, not the entity type.
			Entity entity = this;
			World world = this.field_70170_p;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("sourceentity", sourceentity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				FrozenGolemRightClickedOnEntityProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		public boolean func_70648_aU() {
			return true;
		}

		/**
		 * The answer depends only on the world reader's test against a shape built from this
		 * entity's current bounding box.
		 */
		@Override
		public boolean func_205019_a(IWorldReader worldreader) {
			return worldreader.func_195585_a(this, VoxelShapes.func_197881_a(this.func_174813_aQ()));
		}

		@Override
		public boolean func_96092_aw() {
			return false;
		}

	}

	/**
	 * Every part hangs off bone, so rendering bone draws the whole tree; the r1 and r2 parts carry
	 * fixed tilts inside their parent groups.
	 */
	public static class ModelGolem extends EntityModel<Entity> {
		private final ModelRenderer bone;
		private final ModelRenderer leg1;
		private final ModelRenderer leg0;
		private final ModelRenderer arm1;
		private final ModelRenderer arm2_r1;
		private final ModelRenderer arm1_r1;
		private final ModelRenderer arm0;
		private final ModelRenderer arm1_r2;
		private final ModelRenderer arm0_r1;
		private final ModelRenderer head;
		private final ModelRenderer body;
		private final ModelRenderer body_r1;
		private final ModelRenderer body_r2;

		public ModelGolem() {
			field_78090_t = 128;
			field_78089_u = 128;

			// The root is placed 24 units down so child offsets of about -31 lift the body above
			// it.
			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 24.0F, 0.0F);

			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(-5.0F, -13.0F, 0.0F);
			bone.func_78792_a(leg1);
			leg1.func_78784_a(59, 59).func_228303_a_(-1.5F, -3.0F, -3.0F, 4.0F, 16.0F, 5.0F, 0.0F, false);

			leg0 = new ModelRenderer(this);
			leg0.func_78793_a(4.0F, -13.0F, 0.0F);
			bone.func_78792_a(leg0);
			leg0.func_78784_a(0, 62).func_228303_a_(-1.5F, -3.0F, -3.0F, 4.0F, 16.0F, 5.0F, 0.0F, false);

			arm1 = new ModelRenderer(this);
			arm1.func_78793_a(0.0F, -31.0F, 0.0F);
			bone.func_78792_a(arm1);

			arm2_r1 = new ModelRenderer(this);
			arm2_r1.func_78793_a(-12.0F, 17.0F, 1.0F);
			arm1.func_78792_a(arm2_r1);
			// Angles are in radians: 0.3054 is about 17.5 degrees and 0.0873 about 5 degrees.
			setRotationAngle(arm2_r1, -0.3054F, 0.0F, -0.0873F);
			arm2_r1.func_78784_a(34, 62).func_228303_a_(-2.0F, -7.5F, -2.0F, 4.0F, 15.0F, 4.0F, 0.0F, false);

			arm1_r1 = new ModelRenderer(this);
			arm1_r1.func_78793_a(-11.0F, -1.0F, 1.0F);
			arm1.func_78792_a(arm1_r1);
			setRotationAngle(arm1_r1, 0.1745F, 0.0F, 0.1309F);
			arm1_r1.func_78784_a(64, 26).func_228303_a_(-2.0F, -3.4848F, -1.8264F, 4.0F, 15.0F, 4.0F, 0.0F, false);

			arm0 = new ModelRenderer(this);
			arm0.func_78793_a(0.0F, -31.0F, 0.0F);
			bone.func_78792_a(arm0);

			arm1_r2 = new ModelRenderer(this);
			arm1_r2.func_78793_a(11.0F, 24.5F, -2.0F);
			arm0.func_78792_a(arm1_r2);
			setRotationAngle(arm1_r2, -0.3054F, 0.0F, 0.0873F);
			arm1_r2.func_78784_a(18, 62).func_228303_a_(-2.0F, -15.0F, -2.0F, 4.0F, 15.0F, 4.0F, 0.0F, false);

			arm0_r1 = new ModelRenderer(this);
			arm0_r1.func_78793_a(11.0F, -1.0F, 1.0F);
			arm0.func_78792_a(arm0_r1);
			setRotationAngle(arm0_r1, 0.1745F, 0.0F, -0.1309F);
			arm0_r1.func_78784_a(72, 45).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 15.0F, 4.0F, 0.0F, false);

			// head has no cuboid attached, so it adds nothing visible when bone is rendered.
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -31.0F, -2.0F);
			bone.func_78792_a(head);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, -31.0F, 0.0F);
			bone.func_78792_a(body);
			body.func_78784_a(0, 30).func_228303_a_(-9.0F, -8.0F, -6.0F, 18.0F, 18.0F, 14.0F, 0.0F, false);
			// Two overlapping boxes form the torso, one taller and one deeper.
			body.func_78784_a(0, 0).func_228303_a_(-8.0F, -6.0F, -7.0F, 16.0F, 13.0F, 17.0F, 0.0F, false);

			body_r1 = new ModelRenderer(this);
			body_r1.func_78793_a(0.0F, 14.0F, 0.0F);
			body.func_78792_a(body_r1);
			setRotationAngle(body_r1, -0.0873F, 0.0F, 0.0F);
			body_r1.func_78784_a(66, 12).func_228303_a_(-2.5F, -3.0F, -3.0F, 5.0F, 6.0F, 6.0F, 0.5F, false);

			body_r2 = new ModelRenderer(this);
			body_r2.func_78793_a(0.0F, 12.0F, 0.0F);
			body.func_78792_a(body_r2);
			setRotationAngle(body_r2, -0.1745F, 0.0F, 0.0F);
			body_r2.func_78784_a(49, 0).func_228303_a_(-3.5F, -3.0F, -3.0F, 7.0F, 6.0F, 6.0F, 0.5F, false);
		}

		/**
		 * The color and alpha arguments are not passed on; only light and overlay reach the render
		 * call.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Sets the three rotation fields of a part directly; the constructor uses it to give the
		 * child parts their fixed tilts.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * Only the two legs and the two arm groups swing, each on its x rotation scaled by
		 * limbSwingAmount; with limbSwing 0 and amount 1 this gives leg0 -1, leg1 -1, arm1 -1 and
		 * arm0 1 radians.
		 */
		@Override
		public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// leg0 uses a rate of 1.0 and a sign flip, while the other three parts use 0.6662, so
			// its swing speed differs from theirs.
			this.leg0.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			this.arm1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			// arm0 has no pi shift, which keeps it opposite to arm1 at every point of the swing.
			this.arm0.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		}
	}

}
