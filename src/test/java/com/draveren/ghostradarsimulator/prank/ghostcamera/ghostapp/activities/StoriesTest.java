/*
 * Follows the story screens. A tapped category row opens StoryListActivity with its position, and
 * a tapped story opens StoryViewActivity. StoryViewActivity shows the text justified with a
 * shortened title, shares both through a chooser, and fails on missing text. tapRow() clicks a row
 * and returns the start it queued; openStory() builds the view screen straight from its two
 * extras.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so the story text wraps and is justified
public class StoriesTest {

    private static Intent tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static StoryViewActivity openStory(String name, String text) {
        Intent intent = new Intent().putExtra("storyName", name).putExtra("story", text);
        return Robolectric.buildActivity(StoryViewActivity.class, intent).setup().get();
    }

    @Test
    public void categoryThenStoryShowsTextAndCutTitle() {
        Activity categories = Robolectric.setupActivity(ScaryStroriesCatagoryActivity.class);
        Intent toList = tapRow(categories, R.id.rv_story_grid, 1);
        // The pos extra carries the tapped position, here 1; -1 would mean it is absent.
        assertEquals(1, toList.getIntExtra("pos", -1));
        // The intent from the grid is passed on unchanged, so the list screen gets exactly what
        // the category screen sent.
        Activity list = Robolectric.buildActivity(StoryListActivity.class, toList).setup().get();
        Intent toStory = tapRow(list, R.id.rv_music_list, 1);
        Activity story = Robolectric.buildActivity(StoryViewActivity.class, toStory).setup().get();

        CharSequence text = ((TextView) story.findViewById(R.id.tv_story)).getText();
        assertEquals(story.getString(R.string.i_remember_watching_a_video), text.toString());
        // TextLayoutTask has run: the wrapped lines' spaces are widened.
        assertTrue(((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length > 0);
        // Here the header keeps the first 15 characters of the story and appends three dots.
        assertEquals("I remember watc...", ((TextView) story.findViewById(R.id.header_text)).getText().toString());
    }

    @Test
    public void shareSendsTitleAndText() {
        StoryViewActivity story = openStory("The Seesaw", "It moves at night.");
        story.findViewById(R.id.share_story).performClick();

        Intent chooser = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The story text goes out as EXTRA_TEXT and its name as EXTRA_SUBJECT.
        assertEquals("It moves at night.", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("The Seesaw", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void storyWithoutTextStops() {
        // A null story makes setup throw a NullPointerException with this message, which escapes
        // buildActivity.
        NullPointerException e = assertThrows(NullPointerException.class, () -> openStory("Tap Tap Tap", null));
        assertEquals("Text must not be empty", e.getMessage());
    }
}
