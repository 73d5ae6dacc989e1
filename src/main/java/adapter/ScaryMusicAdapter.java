/*
 * Lists scary music tracks from raw resources, one row each with a title and download, play, share
 * and row-tap targets. Each tap reports the tapped view's id, the holder and the row's item to the
 * listener. A play tap also records its row in selectedPosition. Binding draws that row's button
 * as pause only while SoundPlayer reports playing. ScaryTonesAdapter reuses these rows through the
 * protected constructor and add.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.util.ArrayList;
import java.util.List;

import model.MusicItem;
import sound.SoundPlayer;

/** The scary music tracks shipped with the app; a row's buttons are reported to the listener. */
public class ScaryMusicAdapter extends RecyclerView.Adapter<ScaryMusicAdapter.ViewHolder> {

  /**
   * The action argument is the id of the tapped view, so listeners compare it with R.id.download,
   * R.id.play_music, R.id.share_music or R.id.layout.
   */
  public interface OnItemActionListener {
    void onItemAction(ViewHolder holder, int action, MusicItem item);
  }

  public final List<MusicItem> items = new ArrayList<>();
  public final OnItemActionListener listener;
  /** The row whose play button was tapped last; -1 for none. */
  public int selectedPosition = -1;

  /**
   * Fills the list in this order, so positions 0, 1 and 2 are Dark Whispers, Haunted Bells and
   * Heartbeat.
   */
  public ScaryMusicAdapter(Context context, OnItemActionListener listener) {
    this(listener);
    add(context, "Dark Whispers", R.raw.track_dark_whispers);
    add(context, "Haunted Bells", R.raw.track_haunted_bells);
    add(context, "Heartbeat", R.raw.track_heartbeat);
  }

  /**
   * Leaves the list empty so a subclass can fill it with its own add calls.
   */
  protected ScaryMusicAdapter(OnItemActionListener listener) {
    this.listener = listener;
  }

  /** Adds a track shipped as a raw resource, by its android.resource url. */
  protected final void add(Context context, String title, int rawId) {
    items.add(new MusicItem(title, "android.resource://" + context.getPackageName() + "/" + rawId));
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_scary_music, parent, false));
  }

  /**
   * A change to selectedPosition or to the player's state shows only when a row is bound again;
   * nothing here asks for a rebind.
   */
  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    holder.title.setText(items.get(position).title);
    holder.playButton.setImageResource(position == selectedPosition && SoundPlayer.isPlaying()
        ? R.drawable.ic_pause : R.drawable.ic_play);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * An inner class, so onClick can write the adapter's selectedPosition and read its items and
   * listener.
   */
  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView downloadButton;
    public final ImageView playButton;
    public final ImageView shareButton;
    public final View layout;
    public final TextView title;

    ViewHolder(View view) {
      super(view);
      downloadButton = view.findViewById(R.id.download);
      playButton = view.findViewById(R.id.play_music);
      shareButton = view.findViewById(R.id.share_music);
      layout = view.findViewById(R.id.layout);
      title = view.findViewById(R.id.music_title);
      downloadButton.setOnClickListener(this);
      playButton.setOnClickListener(this);
      shareButton.setOnClickListener(this);
      layout.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
      // Read at tap time rather than bind time, so the item matches the row even after rows move.
      int position = getAdapterPosition();
      if (view.getId() == R.id.play_music) {
        // Set before the listener runs, so a rebind started by the listener already sees the new
        // selection.
        selectedPosition = position;
      }
      listener.onItemAction(this, view.getId(), items.get(position));
    }
  }
}
