// Stand-in for Minecraft's PathNavigator.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class PathNavigator {
	protected final MobEntity field_75515_a;
	private boolean hasPath;
	public PathNavigator(MobEntity mob, World world) { field_75515_a = mob; }

	/**
	 * Always true here; Minecraft's pathfinding can fail.
	 */
	public boolean func_75492_a(double x, double y, double z, double speed) {
		field_75515_a.func_70605_aq().func_75642_a(x, y, z, speed);
		return hasPath = true;
	}

	public boolean func_75500_f() { return !hasPath; }
}
