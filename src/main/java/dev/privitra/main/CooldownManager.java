/*
 * Tracks two independent per-player cooldowns, a general one and a notch one, by storing for each
 * UUID the moment that cooldown ends. A cooldown counts as active only while that moment is still
 * in the future. Expired entries stay in their map until a set call overwrites them or a remove
 * call drops them.
 */
package dev.privitra.main;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.UUID;

public class CooldownManager {

	UltraMCItems ultramcitems = UltraMCItems.instance;
	
	HashMap<UUID, LocalDateTime> cooldowns = new HashMap<>(); 
	HashMap<UUID, LocalDateTime> notchcooldown = new HashMap<UUID, LocalDateTime>();
	
	
	
    public String formatDuration(Duration d) {
        Duration diff = d == null ? Duration.ZERO : d;
        // Hours are not wrapped at 24, while minutes and seconds are the parts within the hour:
        // 3725 seconds gives 1:02:05, and null gives 0:00:00.
        return String.format("%d:%02d:%02d", diff.toHours(), diff.toMinutesPart(), diff.toSecondsPart());
    }
	
	public void setNotchCooldown(final UUID key, final Duration duration) {
		// Setting again replaces the stored end time rather than extending it, so a new duration
		// always counts from now.
		notchcooldown.put(key, LocalDateTime.now().plus(duration));
	}

	public boolean hasNotchCooldown(final UUID key) {
	    LocalDateTime cooldown = notchcooldown.get(key);
	    if (cooldown != null && cooldown.isAfter(LocalDateTime.now())) {
	        return true;
	    }
	    return false;
	}
	
	public void removeNotchCooldown(final UUID key) {
		notchcooldown.remove(key);
	}

	public Duration getRemainingNotchCooldown(final UUID key) {
	    LocalDateTime cooldown = notchcooldown.get(key);
	    LocalDateTime now = LocalDateTime.now();
	    // An unknown key or a past end time yields zero, which keeps the result usable with
	    // formatDuration.
	    if (cooldown != null && cooldown.isAfter(LocalDateTime.now())) {
	        return Duration.between(now, cooldown);
	    }
	    return Duration.ZERO;
	}
	
	public void setCooldown(final UUID key, final Duration duration) {
		cooldowns.put(key, LocalDateTime.now().plus(duration));
	}

	public boolean hasCooldown(final UUID key) {
	    LocalDateTime cooldown = cooldowns.get(key);
	    if (cooldown != null && cooldown.isAfter(LocalDateTime.now())) {
	        return true;
	    }
	    return false;
	}
	
	public void removeCooldown(final UUID key) {
		cooldowns.remove(key);
	}

	public Duration getRemainingCooldown(final UUID key) {
	    LocalDateTime cooldown = cooldowns.get(key);
	    LocalDateTime now = LocalDateTime.now();
	    if (cooldown != null && cooldown.isAfter(LocalDateTime.now())) {
	        return Duration.between(now, cooldown);
	    }
	    return Duration.ZERO;
	}

}
