// Stand-in for Minecraft's LivingEntity.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.*;
import net.minecraft.util.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
	public float field_70747_aH = 0.02F, field_70761_aq, field_70759_as, field_184618_aE, field_70721_aZ, field_184619_aG, field_70702_br, field_191988_bg;
	private float damageTaken, aiMoveSpeed;
	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) { super(type, world); }

	public double func_233637_b_(Attribute attribute) {
		return GlobalEntityTypeAttributes.func_233835_a_((EntityType<? extends LivingEntity>) func_200600_R()).func_233804_a_(attribute);
	}

	public float func_110143_aJ() { return (float) func_233637_b_(Attributes.field_233818_a_) - damageTaken; }
	/**
	 * Every hit is taken in full and returns true; Minecraft first checks invulnerability, death
	 * and more, and applies armour.
	 */
	public boolean func_70097_a(DamageSource source, float amount) { damageTaken += amount; return true; }
	public float func_70689_ay() { return aiMoveSpeed; }
	public void func_70659_e(float speed) { aiMoveSpeed = speed; }

	/**
	 * A plain yaw-rotated step of input times AI speed, without the gravity, friction or collision
	 * of Minecraft's travel.
	 */
	public void func_213352_e(Vector3d input) {
		double sin = Math.sin(Math.toRadians(field_70177_z)), cos = Math.cos(Math.toRadians(field_70177_z));
		func_70107_b(func_226277_ct_() + (input.field_72450_a * cos - input.field_72449_c * sin) * aiMoveSpeed, func_226278_cu_(),
				func_226281_cx_() + (input.field_72449_c * cos + input.field_72450_a * sin) * aiMoveSpeed);
	}

	public void func_70636_d() {
		field_70169_q = func_226277_ct_();
		field_70166_s = func_226281_cx_();
		func_213352_e(new Vector3d(field_70702_br, 0, field_191988_bg));
	}

	public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }
	public boolean func_70648_aU() { return false; }

	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
	}

	public SoundEvent func_184601_bQ(DamageSource source) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	public SoundEvent func_184615_bR() { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death")); }
}
