// Stand-in for Minecraft's EntitySpawnPlacementRegistry.
package net.minecraft.entity;

import java.util.*;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.Heightmap;

public class EntitySpawnPlacementRegistry {
	private static final Map<EntityType<?>, Object[]> field_209347_a = new HashMap<>();
	private static final Object[] NONE = {PlacementType.NO_RESTRICTIONS, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, (IPlacementPredicate<?>) (t, w, r, p, rand) -> true};

	public static <T extends MobEntity> void func_209343_a(EntityType<T> type, PlacementType placementType, Heightmap.Type heightmapType,
			IPlacementPredicate<T> predicate) {
		// A second registration overwrites the first; Minecraft throws IllegalStateException for a
		// duplicate type.
		field_209347_a.put(type, new Object[] {placementType, heightmapType, predicate});
	}

	public static PlacementType func_209344_a(EntityType<?> type) { return (PlacementType) field_209347_a.getOrDefault(type, NONE)[0]; }
	public static Heightmap.Type func_209342_b(EntityType<?> type) { return (Heightmap.Type) field_209347_a.getOrDefault(type, NONE)[1]; }

	public static <T extends Entity> boolean func_223515_a(EntityType<T> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
		return ((IPlacementPredicate<T>) field_209347_a.getOrDefault(type, NONE)[2]).test(type, world, reason, pos, random);
	}

	public enum PlacementType {
		ON_GROUND, IN_WATER, NO_RESTRICTIONS
	}

	public interface IPlacementPredicate<T extends Entity> {
		boolean test(EntityType<T> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random);
	}
}
