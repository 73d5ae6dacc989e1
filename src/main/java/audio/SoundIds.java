package audio;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.util.Arrays;
import java.util.List;

/**
 * The background tracks that GhostBaseActivity picks from.
 */
public final class SoundIds {

    public static final List<Integer> musicTracks = Arrays.asList(R.raw.music_1, R.raw.music_2, R.raw.music_3);

    private SoundIds() {
    }
}
