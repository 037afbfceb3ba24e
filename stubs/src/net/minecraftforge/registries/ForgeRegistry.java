// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final Class<V> superType;
	private final List<V> values = new ArrayList<>();
	ForgeRegistry(Class<V> superType) { this.superType = superType; }
	public Class<V> getRegistrySuperType() { return superType; }
	/**
	 * Keeps duplicates; Forge rejects a repeated registry name.
	 */
	public void registerAll(V... values) { this.values.addAll(Arrays.asList(values)); }
	public V getValue(ResourceLocation key) { return values.stream().filter(value -> key.equals(value.getRegistryName())).findFirst().orElse(null); }
	public Collection<V> getValues() { return values; }
	public int getID(V value) { return values.indexOf(value); }
	public V getValue(int id) { return values.get(id); }
}
