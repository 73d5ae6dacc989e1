/*
 * Lists the stories of one group picked by the "pos" intent extra and opens StoryViewActivity when
 * one is tapped. All five groups are rebuilt from string resources on every onCreate, and only the
 * indexed one is shown. The adapter calls back into openStory through OnStoryClickListener. Each
 * open also feeds rateCount, inherited from GhostBaseActivity, into onStep, while onStepDone here
 * does nothing.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.util.Arrays;
import java.util.List;

import app.ui.GhostBaseActivity;

import adapters.StoryAdapter;

import ads.ConsentDialog;

import models.StoryGroup;
import models.StoryItem;

import audio.SoundIds;

public class StoryListActivity extends GhostBaseActivity implements StoryAdapter.OnStoryClickListener {
    public RecyclerView storyList;

    /**
     * Called by StoryAdapter, which gets this activity as its click listener. "story" and
     * "storyName" are the extra keys StoryViewActivity reads.
     */
    public void openStory(StoryItem next) {
        Intent storyIntent = new Intent(this, StoryViewActivity.class);
        storyIntent.putExtra("story", next.text);
        storyIntent.putExtra("storyName", next.title);
        startActivity(storyIntent);
        // Post-increment: onStep receives the value rateCount held before this open, then the
        // field goes up by one.
        onStep(rateCount++);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_list);
        List<Integer> soundIds = SoundIds.musicTracks;

        // Callers must pass pos 0 to 4; for example, pos 3 picks the spooky_tale group with three
        // stories. A missing extra defaults to -1 and get throws an IndexOutOfBoundsException.
        // Groups 0 and 4 share the late_at_night image.
        StoryGroup storyGroup = Arrays.asList(
                new StoryGroup(R.drawable.late_at_night,
                        Arrays.asList(new StoryItem("Crossed paths",
                                "Author",
                                getString(R.string.crossed_paths)),
                                new StoryItem("Late till night",
                                        "Author",
                                        getString(R.string.late_till_night)),
                                new StoryItem("Scaring dark path",
                                        "Author",
                                        getString(R.string.scaring_dark_path)),

                                new StoryItem("The doorbell rang.",
                                        "Author",
                                        getString(R.string.the_doorbell_rang))
                        )),
                new StoryGroup(R.drawable.the_left_feet,
                        Arrays.asList(new StoryItem("HORROR CITY",
                                "Author",
                                getString(R.string.haunted_place)),
                                new StoryItem("I remember watching a video",
                                        "Author",
                                        getString(R.string.i_remember_watching_a_video)),
                                new StoryItem("Old small temple",
                                        "Author",
                                        getString(R.string.old_small_temple)),
                                new StoryItem("The witch",
                                        "Author",
                                        getString(R.string.the_witch))
                        )),
                new StoryGroup(R.drawable.scary_story_box,
                        Arrays.asList(
                                new StoryItem("A girl you never met",
                                        "Author",
                                        getString(R.string.a_girl_you_never_met)),
                                new StoryItem("Ghosts do exist",
                                        "Author",
                                        getString(R.string.ghosts_do_exist)),
                                new StoryItem("SHORT HORROR STORY",
                                        "Author",
                                        getString(R.string.i_left_the_house)),
                                new StoryItem("It Lives In The Dark",
                                        "Author",
                                        getString(R.string.it_Lives_In_The_Dark)))),
                new StoryGroup(R.drawable.spooky_tale,
                        Arrays.asList(new StoryItem("The Stalker",
                                "Author",
                                getString(R.string.haunted_house)),
                                new StoryItem("Tap Tap Tap",
                                        "Author",
                                        getString(R.string.tap_tap_tap)),
                                new StoryItem("The rope that never was",
                                        "Author",
                                        getString(R.string.the_rope_that_never_was)))
                ),
                new StoryGroup(R.drawable.late_at_night,
                        Arrays.asList(
                                new StoryItem("Dream I never forget",
                                        "Author",
                                        getString(R.string.dream_i_never_forgot)),
                                new StoryItem("Loud hurried footsteps",
                                        "Author",
                                        getString(R.string.loud_hurried_foresteps)),
                                new StoryItem("The Seesaw",
                                        "Author",
                                        getString(R.string.the_seesaw)),
                                new StoryItem("The Vicious Trickster",
                                        "Author",
                                        getString(R.string.the_vicious_trickster))
                        ))).get(getIntent().getIntExtra("pos", -1));
        storyList = findViewById(R.id.rv_music_list);
        storyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets only the chosen group's stories, and this activity as both context and
        // click listener.
        storyList.setAdapter(new StoryAdapter(this, storyGroup.stories, this));

        findViewById(R.id.back).setOnClickListener(view -> finish());
        // The consent dialog opens after the list is in place, so it appears over a populated
        // screen.
        new ConsentDialog().show(StoryListActivity.this, R.layout.ad_unified_privacy);
    }

    @Override
    public void onStepDone() {
    }

}
