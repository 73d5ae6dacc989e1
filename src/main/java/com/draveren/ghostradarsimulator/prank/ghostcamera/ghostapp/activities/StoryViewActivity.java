/*
 * Shows one story passed in the "story" and "storyName" extras, with a truncated header, a back
 * button and a share button wired to StoryClickListener. The body is set as plain text first, then
 * TextLayoutTask is posted to the view so it runs after the view is measured. shareStory builds
 * the share intent from the same two fields read in onCreate.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.GhostBaseActivity;
import app.ui.StoryClickListener;

import utils.TextLayoutTask;

public class StoryViewActivity extends GhostBaseActivity {
    public TextView headerText;
    public ImageView shareButton;
    public TextView storyText;
    public String storyName;
    public String story;

    /**
     * The story body goes in as the share text and the title as the subject.
     */
    public void shareStory(View view) {
        String string = this.story;
        String sb = this.storyName;
        // ACTION_SEND with text/plain, wrapped in a chooser so the user picks the target app each
        // time.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", string);
        intent.putExtra("android.intent.extra.SUBJECT", sb);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_view);

        // Opens the "EMFDetector" preferences and applies an empty edit, so no values are written.
        getSharedPreferences("EMFDetector", Context.MODE_PRIVATE).edit().apply();
        storyText = findViewById(R.id.tv_story);
        headerText = findViewById(R.id.header_text);
        shareButton = findViewById(R.id.share_story);

        story = getIntent().getStringExtra("story");
        storyName = getIntent().getStringExtra("storyName");
        storyText.setText(story);
        TextView textView = storyText;
        // A fresh flag for each onCreate, handed to the task together with the same text, builder
        // and paint.
        AtomicBoolean started = new AtomicBoolean(false);
        String text = textView.getText().toString();
        // A missing or empty "story" extra leaves the view text empty, so this throws before any
        // layout is posted.
        if (text.isEmpty()) {
            throw new NullPointerException("Text must not be empty");
        }
        TextPaint paint = textView.getPaint();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Lay out the story text once the view has been measured
        textView.post(new TextLayoutTask(started, textView, text, builder, paint));

        shareButton.setOnClickListener(new StoryClickListener(this));
        headerText.setText(storyName.length() > 15 ? storyName.substring(0, 15) + "..." : storyName);

        findViewById(R.id.back).setOnClickListener(view -> finish());
    }

    @Override
    public void onStepDone() {
    }
}
