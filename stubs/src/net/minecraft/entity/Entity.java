// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import java.util.*;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class Entity {
	private final EntityType<?> type;
	public World field_70170_p;
	public final Random field_70146_Z = new Random();
	public float field_70177_z, field_70125_A, field_70126_B, field_70138_W;
	public double field_70169_q, field_70166_s;
	public boolean field_70128_L;
	public ITag<Fluid> field_241335_Y_;
	private final List<Entity> field_184244_h = new ArrayList<>();
	private double x, y, z;
	private Vector3d motion = Vector3d.field_186680_a;

	public Entity(EntityType<?> type, World world) { this.type = type; this.field_70170_p = world; }
	public EntityType<?> func_200600_R() { return type; }
	public double func_226277_ct_() { return x; }
	public double func_226278_cu_() { return y; }
	public double func_226281_cx_() { return z; }
	public void func_70107_b(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vector3d func_213322_ci() { return motion; }
	public void func_213317_d(Vector3d motion) { this.motion = motion; }
	protected void func_70101_b(float yaw, float pitch) { field_70177_z = yaw % 360; field_70125_A = pitch % 360; }
	public boolean func_208600_a(ITag<Fluid> tag) { return field_241335_Y_ == tag; }

	public AxisAlignedBB func_174813_aQ() {
		float half = type.func_220333_h() / 2;
		return new AxisAlignedBB(x - half, y, z - half, x + half, y + type.func_220345_k(), z + half);
	}

	public List<Entity> func_184188_bt() { return field_184244_h; }
	public boolean func_184207_aI() { return !field_184244_h.isEmpty(); }
	public boolean func_184220_m(Entity mount) { return mount.field_184244_h.add(this); }

	/**
	 * Leaves the world's list at once; Minecraft only flags the entity, and the world removes it
	 * later.
	 */
	public void func_70106_y() {
		field_70128_L = true;
		field_70170_p.func_241136_z_().remove(this);
	}

	/**
	 * No empty-stack check here, unlike Minecraft, which returns null for an empty stack.
	 */
	public ItemEntity func_199701_a_(ItemStack stack) {
		ItemEntity item = new ItemEntity(field_70170_p, x, y, z, stack);
		field_70170_p.func_217376_c(item);
		return item;
	}

	public boolean func_96092_aw() { return true; }
	/**
	 * Returns null; in Minecraft this method is abstract.
	 */
	public IPacket<?> func_213297_N() { return null; }
}
