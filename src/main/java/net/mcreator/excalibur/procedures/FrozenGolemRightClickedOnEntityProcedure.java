/*
 * Swaps the clicked entity for an awake golem, on the server side only: it removes the entity,
 * then spawns a GolemEntity.CustomEntity at the x, y, z taken from the dependencies map, which
 * must hold entity, x, y, z and world.
 */
package net.mcreator.excalibur.procedures;

import net.minecraft.world.World;
import net.minecraft.entity.Entity;

import net.mcreator.excalibur.entity.GolemEntity;

import java.util.Map;

public class FrozenGolemRightClickedOnEntityProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		Entity entity = (Entity) dependencies.get("entity");
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.func_201670_d()) {
			entity.func_70106_y();
			Entity entityToSpawn = new GolemEntity.CustomEntity(GolemEntity.entity, world);
			entityToSpawn.func_70107_b(x, y, z);
			world.func_217376_c(entityToSpawn);
		}
	}
}
