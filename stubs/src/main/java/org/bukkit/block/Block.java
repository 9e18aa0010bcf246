/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * A class here, while in Bukkit Block is an interface that the server implements.
 */
public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public Biome getBiome() {
        return world.getBiome(x, z);
    }

    public Material getType() {
        return world.typeAt(x, y, z);
    }

    public void setType(Material type) {
        world.setTypeAt(x, y, z, type);
    }

    public Block getRelative(int modX, int modY, int modZ) {
        return world.getBlockAt(x + modX, y + modY, z + modZ);
    }
}
