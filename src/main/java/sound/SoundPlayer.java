/*
 * Plays sounds through one static MediaPlayer held in player. Both play overloads stop and release
 * the current player before creating the next one, so at most one sound plays at a time.
 */
package sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound at a time: starting a sound stops the one before it.
 */
public final class SoundPlayer {

    public static MediaPlayer player;

    private SoundPlayer() {
    }

    public static void play(Context context, int rawId, boolean loop) {
        stop();
        // MediaPlayer.create returns null when it cannot prepare the sound; start then leaves
        // player null and nothing plays.
        start(MediaPlayer.create(context, rawId), loop);
    }

    public static void play(Context context, String url, boolean loop) {
        stop();
        start(MediaPlayer.create(context, Uri.parse(url)), loop);
    }

    private static void start(MediaPlayer mediaPlayer, boolean loop) {
        player = mediaPlayer;
        if (player != null) {
            player.setLooping(loop);
            player.start();
        }
    }

    /**
     * Releasing and nulling the player makes isPlaying false and lets the next play begin from a
     * clean state.
     */
    public static void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }
}
