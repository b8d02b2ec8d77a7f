// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/** An entity: where it is, how it moves, what it rides and carries, and the messages sent to it. */
public class StandInEntity implements Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final String name;
    private Location location;
    public Vector velocity = new Vector(0, 0, 0);
    public boolean onGround = true;
    protected boolean dead;
    private StandInEntity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();

    public StandInEntity(String name, Location location) {
        this.name = name;
        this.location = location.clone();
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        // Kept for inspection; a non-player entity in Bukkit discards messages.
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Always false, while Bukkit still grants permissions whose default is true.
        return false;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    @Override
    public boolean teleport(Location location) {
        // Always succeeds; Bukkit refuses to teleport a dead entity or one carrying passengers,
        // and dismounts a rider first.
        this.location = location.clone();
        return true;
    }

    @Override
    public Entity getVehicle() {
        return vehicle;
    }

    @Override
    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    @Override
    public boolean addPassenger(Entity passenger) {
        ((StandInEntity) passenger).vehicle = this;
        return passengers.add(passenger);
    }

    @Override
    public boolean removePassenger(Entity passenger) {
        ((StandInEntity) passenger).vehicle = null;
        return passengers.remove(passenger);
    }

    @Override
    public boolean isOnGround() {
        return onGround;
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    /** A mob with health and potion effects; a player killer is set by whoever kills it. */
    public static class Living extends StandInEntity implements LivingEntity {
        public double health = 20;
        public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
        public Player killer;

        public Living(String name, Location location) {
            super(name, location);
        }

        @Override
        public void damage(double amount) {
            // Subtracts straight from health; Bukkit routes this through a damage event and the
            // no-damage-tick window.
            setHealth(Math.max(0, health - amount));
        }

        @Override
        public void setHealth(double health) {
            // Any value is taken; Bukkit throws for health below 0 or above max health.
            this.health = health;
            dead = health <= 0;
        }

        /** Like the real server, an effect of a type already present is not replaced. */
        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            return effects.putIfAbsent(effect.getType(), effect) == null;
        }

        @Override
        public boolean hasPotionEffect(PotionEffectType type) {
            return effects.containsKey(type);
        }

        @Override
        public void removePotionEffect(PotionEffectType type) {
            effects.remove(type);
        }

        @Override
        public PotionEffect getPotionEffect(PotionEffectType type) {
            return effects.get(type);
        }

        @Override
        public Player getKiller() {
            return killer;
        }

        void tick() {
            effects.replaceAll((type, effect) -> new PotionEffect(type, effect.getDuration() - 1, effect.getAmplifier()));
            effects.values().removeIf(effect -> effect.getDuration() <= 0);
        }
    }

    public static class Creeper extends Living implements org.bukkit.entity.Creeper {
        public Creeper(Location location) {
            super("Creeper", location);
        }
    }

    public static class Arrow extends StandInEntity implements org.bukkit.entity.Arrow {
        private final ProjectileSource shooter;

        public Arrow(ProjectileSource shooter, Location location) {
            super("Arrow", location);
            this.shooter = shooter;
        }

        @Override
        public ProjectileSource getShooter() {
            return shooter;
        }
    }

    /** An item lying in the world. */
    public static class Dropped extends StandInEntity implements org.bukkit.entity.Item {
        public final ItemStack stack;

        public Dropped(ItemStack stack, Location location) {
            super("Item", location);
            this.stack = stack;
        }
    }
}
