// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Keeps the items dropped, the particles shown and the explosions made, so that they can be read back. */
public class StandInWorld implements World {
    public final List<StandInEntity.Dropped> drops = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public record Explosion(Location at, float power, boolean fire) {
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        StandInEntity.Dropped dropped = new StandInEntity.Dropped(item.clone(), location);
        drops.add(dropped);
        return dropped;
    }

    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count) {
        particles.add(particle);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        particles.add(particle);
    }

    @Override
    public boolean createExplosion(Location loc, float power, boolean setFire) {
        // Only records the explosion. Unlike Bukkit, no block breaks and no entity is hurt.
        explosions.add(new Explosion(loc.clone(), power, setFire));
        return true;
    }
}
