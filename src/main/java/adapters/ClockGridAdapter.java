/*
 * Shows a grid of wallpaper tiles, one drawable resource id per list element. At each bind the row
 * gets a WallpaperClickListener built from this adapter and the row's position. That listener's
 * path to onItemClick is the only way taps reach the caller.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.WallpaperClickListener;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Grid of wallpaper tiles, one image resource per item; a tap hands the item and its position to
 * onItemClick (through WallpaperClickListener).
 */
public final class ClockGridAdapter extends RecyclerView.Adapter<ClockGridAdapter.ViewHolder> {
    public final ArrayList<Integer> clockList;
    /**
     * An untyped two-argument Kotlin function, kept public so the click listener can reach it.
     */
    public final Function2 onItemClick;

    public ClockGridAdapter(ArrayList<Integer> clockList, Function2 onItemClick) {
        this.clockList = clockList;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each element is a drawable resource id, for example R.drawable values chosen by the
        // caller.
        holder.image.setImageResource(clockList.get(position));
        // A new listener is made on every bind, so a recycled tile reports its current position.
        holder.itemView.setOnClickListener(new WallpaperClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return clockList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.wallpaper_tile);
        }
    }
}
