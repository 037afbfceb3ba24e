// Stand-in for Minecraft's MobEntity.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.*;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.*;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.*;
import net.minecraftforge.common.ForgeMod;

public abstract class MobEntity extends LivingEntity {
	public int field_70728_aV;
	public final GoalSelector field_70714_bg = new GoalSelector();
	protected MovementController field_70765_h = new MovementController(this);
	protected PathNavigator field_70699_by;
	private boolean noAI, persistenceRequired;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		field_70699_by = new PathNavigator(this, world);
		func_184651_r();
	}

	/**
	 * Holds six attributes; Minecraft's base map also has follow range, armor toughness and more.
	 */
	public static AttributeModifierMap.MutableAttribute func_233666_p_() {
		return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
				.func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(ForgeMod.SWIM_SPEED.get())
				.func_233814_a_(Attributes.field_233824_g_);
	}

	protected void func_184651_r() {
	}

	public MovementController func_70605_aq() { return field_70765_h; }
	public PathNavigator func_70661_as() { return field_70699_by; }
	public void func_94061_f(boolean noAI) { this.noAI = noAI; }
	public boolean func_175446_cd() { return noAI; }
	public void func_110163_bv() { persistenceRequired = true; }
	public boolean func_104002_bU() { return persistenceRequired; }
	public boolean func_213397_c(double distanceToClosestPlayer) { return true; }
	/**
	 * Only entity overlap is checked; Minecraft also refuses a box that contains liquid.
	 */
	public boolean func_205019_a(IWorldReader world) { return world.func_195585_a(this, VoxelShapes.func_197881_a(func_174813_aQ())); }
	/**
	 * Goes straight to func_230254_b_; Minecraft's version handles leashes first.
	 */
	public final ActionResultType func_184230_a(PlayerEntity player, Hand hand) { return func_230254_b_(player, hand); }
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }

	public void func_70636_d() {
		if (!noAI)
			field_70765_h.func_75641_c();
		super.func_70636_d();
	}
}
