// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/** A player: an op holds every permission, anyone else none; action-bar texts and sounds are kept. */
public class StandInPlayer extends StandInEntity.Living implements Player {
    public boolean op;
    public boolean sneaking;
    public boolean blocking;
    public final StandInInventory inventory = new StandInInventory();
    public final List<String> actionBar = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public StandInPlayer(String name, Location location) {
        super(name, location);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public StandInInventory getInventory() {
        return inventory;
    }

    @Override
    public boolean isBlocking() {
        return blocking;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are dropped; only the sound is kept.
        sounds.add(sound);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent component) {
                (position == ChatMessageType.ACTION_BAR ? actionBar : messages).add(component.toPlainText());
            }
        };
    }
}
