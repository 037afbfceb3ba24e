// Stand-in for Minecraft's vertex buffer: takes the position of what is drawn.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
	IVertexBuilder func_225582_a_(double x, double y, double z);
}
