/*
 * Registers a golem mob: initElements builds the EntityType and a spawn egg, init defers the
 * attribute table until after common setup, and a client-only handler binds ModelGolem through a
 * MobRenderer with a fixed texture. The static entity field links these steps and the packet
 * constructor of CustomEntity, so initElements must assign it before any of them read it.
 * CustomEntity extends IronGolemEntity, swaps in its own movement controller and a
 * SwimmerPathNavigator, refuses some damage sources, takes yaw from its first passenger and
 * forward input from a living one, and spawns one particle per func_70636_d call.
 */
package net.mcreator.excalibur.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.mcreator.excalibur.ExcaliburModElements;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@ExcaliburModElements.ModElement.Tag
public class GolemEntity extends ExcaliburModElements.ModElement {
	/**
	 * Shared by the registry suppliers, setupAttributes, the renderer registration and the packet
	 * constructor; it stays null until initElements runs.
	 */
	public static EntityType entity = null;
	public GolemEntity(ExcaliburModElements instance) {
		super(instance, 8);
		// The handler goes on the mod event bus here, in the constructor, so its registerModels is
		// subscribed before any ModelRegistryEvent can fire.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The builder is set to MONSTER, to tracking range 64 and update interval 3, and to a
		// client factory, so client spawns go through the packet constructor; its result is named
		// "golem" in both func_206830_a and setRegistryName.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1.6f, 2.6f)).func_206830_a("golem")
						.setRegistryName("golem");
		// Both suppliers read the static field only when invoked, so the egg is built against the
		// EntityType assigned just above.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -12375531, -14216700, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("golem_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Attribute registration runs later through DeferredWorkQueue rather than directly inside
		// the setup event; setupAttributes needs entity already set.
		DeferredWorkQueue.runLater(this::setupAttributes);
	}

	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The anonymous MobRenderer pairs a fresh ModelGolem with the float 1.6f and returns
			// one texture path for every golem.
			RenderingRegistry.registerEntityRenderingHandler(entity,
					renderManager -> new MobRenderer(renderManager, new ModelGolem(), 1.6f) {
						@Override
						public ResourceLocation func_110775_a(Entity entity) {
							return new ResourceLocation("excalibur:textures/alive_old_golem.png");
						}
					});
		}
	}

	/**
	 * Starts from the map returned by MobEntity.func_233666_p_, overrides six vanilla attributes
	 * plus Forge's SWIM_SPEED (0.2), and stores the finished map for entity; the
	 * Attributes.field_233821_d_ value of 0.2 is also what the movement controller and
	 * func_213352_e read back.
	 */
	private void setupAttributes() {
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.2);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 40);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 50);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
		ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 1);
		ammma = ammma.func_233815_a_(Attributes.field_233824_g_, 1);
		ammma = ammma.func_233815_a_(ForgeMod.SWIM_SPEED.get(), 0.2);
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}
	public static class CustomEntity extends IronGolemEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side spawns ignore the packet contents and take the type from the static
			// field, so this only works after initElements.
			this(GolemEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// Replaces the controller inherited from the superclass; it runs after super(type,
			// world), so the replacement is what the entity keeps.
			this.field_70765_h = new MovementController(this) {
				@Override
				public void func_75641_c() {
					// While the entity is in the fluid of FluidTags.field_206959_a, each call adds
					// 0.005 to its vertical motion, whatever the controller's action is.
					if (CustomEntity.this.func_208600_a(FluidTags.field_206959_a))
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0, 0.005, 0));
					if (this.field_188491_h == MovementController.Action.MOVE_TO && !CustomEntity.this.func_70661_as().func_75500_f()) {
						double dx = this.field_75646_b - CustomEntity.this.func_226277_ct_();
						double dy = this.field_75647_c - CustomEntity.this.func_226278_cu_();
						double dz = this.field_75644_d - CustomEntity.this.func_226281_cx_();
						// Dividing by the full 3D distance turns dy into the vertical share of the
						// unit direction; for dx=0, dy=3, dz=4 the distance is 5 and dy becomes
						// 0.6.
						dy = dy / MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
						// The radian result of MathHelper.func_181159_b(dz, dx) is scaled to
						// degrees and shifted by −90, then passed with the current value and 90 to
						// func_75639_a; the body angle field_70761_aq is then set to the same
						// result.
						CustomEntity.this.field_70177_z = this.func_75639_a(CustomEntity.this.field_70177_z,
								(float) (MathHelper.func_181159_b(dz, dx) * (180F / (float) Math.PI)) - 90, 90);
						CustomEntity.this.field_70761_aq = CustomEntity.this.field_70177_z;
						CustomEntity.this.func_70659_e(MathHelper.func_219799_g(0.125f,
								CustomEntity.this.func_70689_ay(), (float) (this.field_75645_e * CustomEntity.this.func_233637_b_(Attributes.field_233821_d_))));
						// Vertical motion grows by speed × dy × 0.1; with speed 0.2 and dy 0.6
						// that adds 0.012 per call.
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0, CustomEntity.this.func_70689_ay() * dy * 0.1, 0));
					} else {
						// Any action other than MOVE_TO, or a navigator whose func_75500_f is
						// true, sets the speed to 0.
						CustomEntity.this.func_70659_e(0);
					}
				}
			};
			// SwimmerPathNavigator is paired with the controller above so path targets are passed
			// to it as MOVE_TO positions.
			this.field_70699_by = new SwimmerPathNavigator(this, this.field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawning packet so the client side is built through the FMLPlayMessages
			// constructor.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The inherited goals stay in place; the three added here go in with priorities 1 to
			// 3, and the walk and attack goals use speed factors 0.7 and 0.75.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 0.7));
			this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 0.75, false));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			// The single Items.field_151166_bC stack is added after the superclass drops, whatever
			// the damage source or looting level.
			this.func_199701_a_(new ItemStack(Items.field_151166_bC, 1));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sounds are looked up in the Forge registry by name on each call rather than
			// cached.
			return (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt")));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.death")));
		}

		/**
		 * Damage from a PotionEntity source entity, or from any of four fixed DamageSource
		 * constants, returns false before the superclass is consulted; every other source is
		 * handled by super.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			Entity entity = source.func_76364_f();
			if (entity instanceof PotionEntity)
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
		@Override
		public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
			// The result is chosen from the world's func_201670_d flag before super runs, and the
			// value super returns is dropped, so the result does not depend on what super did.
			ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
			super.func_230254_b_(sourceentity, hand);
			// The player's func_184220_m is called with this entity after the inherited
			// interaction on every interaction, whatever the item in hand.
			sourceentity.func_184220_m(this);
			return retval;
		}

		@Override
		public boolean func_70648_aU() {
			return true;
		}

		@Override
		public boolean func_96092_aw() {
			return false;
		}

		@Override
		public boolean func_205019_a(IWorldReader worldreader) {
			// The check uses only the entity's own bounding box, passed as a voxel shape to
			// func_195585_a.
			return worldreader.func_195585_a(this, VoxelShapes.func_197881_a(this.func_174813_aQ()));
		}

		@Override
		public void func_213352_e(Vector3d dir) {
			// Only the first passenger counts; with none, entity is null.
			Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
			if (this.func_184207_aI()) {
				this.field_70177_z = entity.field_70177_z;
				this.field_70126_B = this.field_70177_z;
				// The rider's yaw is copied directly, while its pitch is halved before being
				// applied.
				this.field_70125_A = entity.field_70125_A * 0.5f;
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
				this.field_70747_aH = this.func_70689_ay() * 0.15f;
				this.field_70761_aq = entity.field_70177_z;
				this.field_70759_as = entity.field_70177_z;
				// field_70138_W is 1 in this branch and 0.5 in the other, and field_70747_aH is
				// speed × 0.15 here against a fixed 0.02.
				this.field_70138_W = 1;
				// Forward input comes only from a LivingEntity passenger and strafe is pinned to
				// 0, so sideways input has no effect; a non-living passenger sets the angles but
				// does not move it.
				if ((entity instanceof LivingEntity)) {
					this.func_70659_e((float) this.func_233637_b_(Attributes.field_233821_d_));
					float forward = ((LivingEntity) entity).field_191988_bg;
					float strafe = 0;
					super.func_213352_e(new Vector3d(strafe, 0, forward));
				}
				this.field_184618_aE = this.field_70721_aZ;
				double d1 = this.func_226277_ct_() - this.field_70169_q;
				double d0 = this.func_226281_cx_() - this.field_70166_s;
				// Horizontal distance since the last tick, times 4 and capped at 1, sets the
				// target for field_70721_aZ; a move of 0.1 gives 0.4, and from 0 the value rises
				// by 40 % of the gap, to 0.16.
				float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4;
				if (f1 > 1)
					f1 = 1;
				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4f;
				this.field_184619_aG += this.field_70721_aZ;
			} else {
				this.field_70138_W = 0.5f;
				this.field_70747_aH = 0.02f;
				// Without the func_184207_aI condition, the given direction goes to the superclass
				// unchanged.
				super.func_213352_e(dir);
			}
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Random random = this.field_70146_Z;
			// One particle per call: x and z are offset by 0.5 plus up to ±1 (0.1 × 20 × ±0.5), y
			// by 1.2 ± 0.05; a nextFloat of 0.75 puts x at x + 1.0.
			for (int l = 0; l < 1; ++l) {
				double d0 = x + 0.5 + (random.nextFloat() - 0.5) * 0.1 * 20.0;
				double d1 = y + 0.7 + (random.nextFloat() - 0.5) * 0.1 + 0.5;
				double d2 = z + 0.5 + (random.nextFloat() - 0.5) * 0.1 * 20.0;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197604_O, d0, d1, d2, 0, 0, 0);
			}
		}
	}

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
			// Texture atlas size 128 × 128; each func_78784_a pair below is an offset into it.
			field_78090_t = 128;
			field_78089_u = 128;

			bone = new ModelRenderer(this);
			// Every other part hangs off bone, so moving or rendering bone carries the whole
			// model.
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
			// The arm sub-parts mirror each other: arm2_r1 and arm1_r2 share x −0.3054 with
			// opposite z signs, as do arm1_r1 and arm0_r1 with z ±0.1309.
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

			// head gets a pivot but no boxes, so nothing is drawn for it.
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -31.0F, -2.0F);
			bone.func_78792_a(head);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, -31.0F, 0.0F);
			bone.func_78792_a(body);
			body.func_78784_a(0, 30).func_228303_a_(-9.0F, -8.0F, -6.0F, 18.0F, 18.0F, 14.0F, 0.0F, false);
			// The body has two overlapping boxes of different sizes from texture offsets (0,30)
			// and (0,0).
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

		@Override
		public void func_225598_a_(MatrixStack poseStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Only bone is rendered, and its children are drawn through it; the colour and alpha
			// arguments are not passed on.
			bone.func_228308_a_(poseStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three rotation fields directly, so it is used in the constructor to set each
		 * part's fixed pose.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// leg0 uses frequency 1.0 and a −1 factor, while the other three parts use 0.6662;
			// leg1 and arm1 get the same expression, so they swing together, and arm0 has no π
			// offset.
			this.leg0.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			this.arm1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			this.arm0.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		}
	}
}
