package adapter;

import android.content.Context;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

/** The scary ringtones shipped with the app, in the same rows as the music list. */
public class ScaryTonesAdapter extends ScaryMusicAdapter {

  public ScaryTonesAdapter(Context context, OnItemActionListener listener) {
    super(listener);
    add(context, "Ghost Scream", R.raw.track_ghost_scream);
    add(context, "Creepy Laugh", R.raw.track_creepy_laugh);
    add(context, "Door Creak", R.raw.track_door_creak);
  }
}
