// Stand-in for Forge's FMLPlayMessages.
package net.minecraftforge.fml.network;

import net.minecraft.entity.*;
import net.minecraft.network.IPacket;
import net.minecraftforge.registries.*;

public class FMLPlayMessages {
	public static class SpawnEntity implements IPacket<Object> {
		private final int typeId;

		/**
		 * Keeps only the type ID, unlike Forge.
		 */
		SpawnEntity(Entity entity) { typeId = ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITIES).getID(entity.func_200600_R()); }
		public int getTypeId() { return typeId; }
	}
}
