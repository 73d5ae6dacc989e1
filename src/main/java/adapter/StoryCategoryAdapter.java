/*
 * Shows a fixed grid of five story category images. A tap passes the row index to the listener.
 * Index 0 to 4 follows the order of this image array, which the listener maps to its own groups.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

/**
 * The five story categories, one image each, in the order of StoryListActivity's groups; a tap
 * reports the category's index.
 */
public class StoryCategoryAdapter extends RecyclerView.Adapter<StoryCategoryAdapter.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(int i);
    }

    /**
     * The array length sets the item count, so adding a category means adding an image here.
     * Entries 0 and 4 use the same drawable.
     */
    private static final int[] IMAGES = {R.drawable.late_at_night, R.drawable.the_left_feet,
            R.drawable.scary_story_box, R.drawable.spooky_tale, R.drawable.late_at_night};

    private final Context context;
    private final OnCategoryClickListener listener;

    public StoryCategoryAdapter(Context context, OnCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_story_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.image.setImageResource(IMAGES[position]);
        // The lambda captures the position at bind time, so a tap on the third row reports 2.
        holder.itemView.setOnClickListener(view -> listener.onCategoryClick(position));
    }

    @Override
    public int getItemCount() {
        return IMAGES.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.category_image);
        }
    }
}
