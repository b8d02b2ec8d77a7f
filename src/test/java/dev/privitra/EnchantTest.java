/*
 * Exercises each custom enchantment by firing the matching event with the item held or in the off
 * hand. The events are damage, death, hand swap and explosion. The tests then check velocities,
 * positions, potion effects, health and items dropped in the world. Random effects are checked by
 * repeating a case many times and comparing the set of outcomes seen. That set must match exactly,
 * so every allowed outcome has to appear and no other may.
 */
package dev.privitra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.privitra.main.UltraMCItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInEntity;
import standin.StandInPlayer;
import standin.StandInWorld;

class EnchantTest extends PluginTest {

    /**
     * Slot 0 is the main hand. The holder is an op, so under the default config hits start no
     * combat cooldown for them.
     */
    StandInPlayer holding(ItemStack item) {
        StandInPlayer p = player(true);
        p.inventory.slots[0] = item;
        return p;
    }

    @Test
    void launcherPullsTheHitEntityToTheShooter() {
        StandInPlayer p = holding(items.goblinBow());
        StandInEntity.Living zombie = mob("Zombie");
        // The arrow's hit is cancelled. The zombie at (3,64,3) is pulled toward the shooter at
        // (0,64,0) with velocity (-3,0,-3), and the y part is left at zero.
        assertTrue(hit(server.spawnArrow(p, server.at(3, 65, 3, 0)), zombie).isCancelled());
        assertEquals("-3.0,0.0,-3.0", zombie.velocity.toString());
    }

    @Test
    void illusionistLiftsOnlyLowArrows() {
        StandInPlayer p = player(true);
        p.inventory.offHand = items.illusionist();
        StandInEntity.Living zombie = mob("Zombie");
        Set<Double> heights = new HashSet<>();
        // Each of the 60 rounds shoots one arrow at y 65 and one at y 65.4.
        for (int i = 0; i < 60; i++) {
            StandInEntity.Arrow low = server.spawnArrow(p, server.at(3, 65, 3, 0));
            StandInEntity.Arrow high = server.spawnArrow(p, server.at(3, 65.4, 3, 0));
            hit(low, zombie);
            hit(high, zombie);
            heights.add(low.getLocation().getY());
            assertEquals(65.4, high.getLocation().getY());
        }
        // A low arrow ends up either unmoved at 65.0 or lifted to 65.36. The high arrow at 65.4 is
        // never moved.
        assertEquals(Set.of(65.0, 65.36), heights);
    }

    @Test
    void teleporterMovesABlockingSneakingDefenderBehindTheAttacker() {
        StandInPlayer p = player(false);
        p.inventory.offHand = items.endershield();
        p.blocking = true;
        StandInEntity.Living zombie = server.spawnMob("Zombie", server.at(10, 64, 10, 0));
        // Blocking alone doesn't trigger the teleport, and the hit goes through.
        assertFalse(hit(zombie, p).isCancelled());
        p.sneaking = true;
        // Blocking while sneaking cancels the hit. The player lands at (10,64,9), one block on -z
        // from the zombie at (10,64,10); with yaw 0 the zombie faces +z, so -z is behind it.
        assertTrue(hit(zombie, p).isCancelled());
        Location at = p.getLocation();
        assertEquals(List.of(10.0, 64.0, 9.0), List.of(at.getX(), at.getY(), at.getZ()));
    }

    @Test
    void poisonGivesEachTargetItsOwnExtraTick() {
        StandInPlayer p = holding(items.getPoisonSword());
        StandInEntity.Living a = mob("Zombie");
        StandInEntity.Living b = mob("Zombie");
        hit(p, a);
        server.tick(5);
        hit(p, b);
        server.tick(9);
        // a is hit at tick 0 and b at tick 5. Fourteen ticks after the first hit, a has taken one
        // 0.5 poison tick and b none. By tick 54 both have taken exactly one.
        assertEquals(List.of(19.5, 20.0), List.of(a.health, b.health));
        server.tick(40);
        assertEquals(List.of(19.5, 19.5), List.of(a.health, b.health));
        assertTrue(a.hasPotionEffect(PotionEffectType.POISON));
        // b's poison started at 100 ticks and 49 ticks have passed since its hit (9 + 40), leaving
        // 51.
        assertEquals(100 - 49, b.getPotionEffect(PotionEffectType.POISON).getDuration());
    }

    /** Each of many overlapping bleeds deals three 0.5 ticks or, when its roll fails, none. */
    void bleedsOverlapping(ItemStack weapon) {
        StandInPlayer p = holding(weapon);
        List<StandInEntity.Living> targets = new ArrayList<>();
        // All 60 targets are hit before any tick runs, so their bleeds overlap. Each target's
        // health must still move on its own.
        for (int i = 0; i < 60; i++) {
            targets.add(mob("Zombie"));
            hit(p, targets.get(i));
        }
        server.tick(100);
        Set<Double> healths = new HashSet<>();
        targets.forEach(t -> healths.add(t.health));
        // After 100 ticks each target is at 20.0 (its roll failed) or 18.5 (3 x 0.5), and both
        // values must appear.
        assertEquals(Set.of(18.5, 20.0), healths);
    }

    @Test
    void bleedingOneAndTwoDealThreeTicksToEachTarget() {
        bleedsOverlapping(items.klikdragona());
        bleedsOverlapping(items.xaoca());
    }

    @Test
    void freezingExtendsSlownessAndFatigue() {
        StandInPlayer p = holding(items.iceSword());
        StandInEntity.Living zombie = mob("Zombie");
        hit(p, zombie);
        hit(p, zombie);
        // After two hits the zombie has slowness at 500 ticks and mining fatigue at 300.
        assertEquals(500, zombie.getPotionEffect(PotionEffectType.SLOW).getDuration());
        assertEquals(300, zombie.getPotionEffect(PotionEffectType.SLOW_DIGGING).getDuration());
    }

    @Test
    void backstabDoublesDamageFromBehindOnly() {
        StandInPlayer p = holding(items.dagger());
        // The player at the origin hits a zombie at (0,64,2). With yaw 0 the zombie faces +z, away
        // from the player, so the base 4 damage doubles to 8. With yaw 180 it faces the player and
        // the damage stays 4.
        EntityDamageByEntityEvent behind = hit(p, server.spawnMob("Zombie", server.at(0, 64, 2, 0)));
        EntityDamageByEntityEvent facing = hit(p, server.spawnMob("Zombie", server.at(0, 64, 2, 180)));
        assertEquals(List.of(8.0, 4.0), List.of(behind.getDamage(), facing.getDamage()));
    }

    /**
     * Counts the items dropped into the world by one death. The killer is a new op holding the
     * weapon.
     */
    int heads(ItemStack weapon, StandInPlayer victim) {
        int before = server.world.drops.size();
        victim.killer = holding(weapon);
        call(new PlayerDeathEvent(victim, new ArrayList<>(), 0, null));
        return server.world.drops.size() - before;
    }

    @Test
    void headlessDropsTheVictimsHead() {
        StandInPlayer victim = player(false);
        assertEquals(1, heads(items.xaoca(), victim));
        ItemStack head = server.world.drops.get(0).stack;
        // The head is a SKULL_ITEM with data 3, owned by the victim's name.
        assertEquals(List.of(Material.SKULL_ITEM, (short) 3, victim.getName()), List.of(head.getType(), head.getDurability(), meta(head).owner));
        assertEquals(0, heads(items.dagger(), victim));
        int dropped = 0;
        // Over 100 deaths, headless3 never drops more than one head per death and drops at least
        // one in total.
        for (int i = 0; i < 100; i++) {
            int n = heads(items.headless3(), victim);
            assertTrue(n <= 1);
            dropped += n;
        }
        assertTrue(dropped > 0);
        int before = server.world.drops.size();
        // A victim with no killer drops no head.
        call(new PlayerDeathEvent(player(false), new ArrayList<>(), 0, null));
        assertEquals(before, server.world.drops.size());
    }

    /** The thrower faces +z (yaw 0). */
    static void assertVelocity(double z, StandInEntity thrown) {
        // The velocity must lie only along z, in the thrower's facing direction.
        assertTrue(thrown.velocity.getX() == 0 && thrown.velocity.getY() == 0);
        assertEquals(z, thrown.velocity.getZ());
    }

    @Test
    void spectralArrowCarriesAndThrowsACreeperThatExplodesOnLanding() {
        StandInPlayer p = holding(items.spectralArrow());
        StandInEntity.Living creeper = mob("Creeper");
        // The spectral arrow's hit is cancelled, the creeper is carried as a passenger and the
        // throw prompt is shown. While it is carried, the creeper's explosion is cancelled.
        assertTrue(hit(p, creeper).isCancelled());
        assertEquals(List.of(creeper), p.getPassengers());
        assertEquals(List.of("\u00a7ePress \u00a7l[F] \u00a7f\u00a7eto throw!"), p.actionBar);
        assertTrue(call(new ExplosionPrimeEvent(creeper, 3, false)).isCancelled());
        creeper.onGround = false;
        // Swapping hands throws the carried creeper forward at 1.0 along +z. After that its
        // explosion is no longer cancelled.
        call(new PlayerSwapHandItemsEvent(p, new ItemStack(Material.AIR), items.spectralArrow()));
        assertEquals(List.of(), p.getPassengers());
        assertVelocity(1.0, creeper);
        assertFalse(call(new ExplosionPrimeEvent(creeper, 3, false)).isCancelled());
        server.tick(3);
        // No explosion happens while the creeper is in the air. Once it is on the ground it
        // explodes with power 2 and no fire, dies, and is removed from creeperlist.
        assertTrue(server.world.explosions.isEmpty());
        creeper.onGround = true;
        server.tick(3);
        assertEquals(List.of(new StandInWorld.Explosion(creeper.getLocation(), 2F, false)).toString(), server.world.explosions.toString());
        assertTrue(creeper.isDead());
        assertTrue(UltraMCItems.creeperlist.isEmpty());
    }

    @Test
    void superSpectralArrowThrowsTwiceAsHard() {
        StandInPlayer p = holding(items.superSpectralArrow());
        StandInEntity.Living zombie = mob("Zombie");
        hit(p, zombie);
        call(new PlayerSwapHandItemsEvent(p, new ItemStack(Material.AIR), items.superSpectralArrow()));
        // The super arrow throws at 2.0, twice the plain spectral arrow's 1.0.
        assertVelocity(2.0, zombie);
    }
}
