// Stand-in for Minecraft's MeleeAttackGoal.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class MeleeAttackGoal extends Goal {
	public final double field_75440_e;
	/**
	 * Stores only speed, unlike Minecraft.
	 */
	public MeleeAttackGoal(CreatureEntity attacker, double speed, boolean useLongMemory) { field_75440_e = speed; }
}
