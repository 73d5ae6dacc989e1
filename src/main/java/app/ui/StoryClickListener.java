/*
 * Lets the story screen attach its share action to a view in code, passing the clicked view
 * through with no other work.
 */
package app.ui;

import android.view.View;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities.StoryViewActivity;

/**
 * Forwards every click to the story activity's shareStory.
 */
public class StoryClickListener implements View.OnClickListener {
    public final StoryViewActivity activity;

    public StoryClickListener(StoryViewActivity storyViewActivity) {
        this.activity = storyViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.shareStory(view);
    }
}
