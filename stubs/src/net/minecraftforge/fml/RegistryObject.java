// Stand-in for Forge's RegistryObject.
package net.minecraftforge.fml;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
	private final T value;
	/**
	 * Fixed value, unlike Forge's lookup.
	 */
	public RegistryObject(T value) { this.value = value; }
	public T get() { return value; }
}
