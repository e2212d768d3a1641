// Carries a com.google.android.exoplayer2.Player.Commands to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.Player;

public final class CommandSet {
    public final Player.Commands commands;

    public CommandSet(Player.Commands commands) {
        this.commands = commands;
    }
}
