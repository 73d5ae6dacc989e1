/*
 * Shows one group's stories, a title and an author per row. A tap passes the row's StoryItem to
 * the listener. The list is the caller's own, and the item count follows it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.util.List;

import models.StoryItem;

/** The stories of one group, title and author per row; a tap opens the story. */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    public interface OnStoryClickListener {
        void openStory(StoryItem item);
    }

    private final Context context;
    /**
     * Kept as passed, so changes the caller makes show on the next rebind; the adapter does not
     * copy it.
     */
    private final List<StoryItem> stories;
    private final OnStoryClickListener listener;

    public StoryAdapter(Context context, List<StoryItem> stories, OnStoryClickListener listener) {
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_story, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Read once per bind, so the title, author and click target all come from the same item.
        StoryItem item = stories.get(position);
        holder.title.setText(item.title);
        holder.author.setText(item.author);
        // The click captures the item, not the position, so a tap opens the story that was bound.
        holder.itemView.setOnClickListener(view -> listener.openStory(item));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView author;

        ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.story_title);
            this.author = itemView.findViewById(R.id.story_author);
        }
    }
}
