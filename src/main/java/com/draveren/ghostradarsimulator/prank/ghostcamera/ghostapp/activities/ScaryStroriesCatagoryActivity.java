/*
 * Shows story categories in a single-column grid and opens StoryListActivity for the tapped one,
 * passing its index as the "pos" extra. Each tap also calls the inherited onStep with the current
 * sessionOpens value before incrementing it. A consent dialog is shown on every creation.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import ads.ConsentDialog;
import adapter.StoryCategoryAdapter;
import app.ui.GhostBaseActivity;

public class ScaryStroriesCatagoryActivity extends GhostBaseActivity implements StoryCategoryAdapter.OnCategoryClickListener {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scary_strories_catagory);

        this.recyclerView = (RecyclerView) findViewById(R.id.rv_story_grid);

        // A span count of 1 makes the grid lay out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        this.recyclerView.setAdapter(new StoryCategoryAdapter(this, this));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                    finish();
                }
        });
        new ConsentDialog().show(this, R.layout.ad_unified_privacy);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCategoryClick(int i) {
        startActivity(new Intent(this ,StoryListActivity.class).putExtra("pos", i));
        // Post-increment passes the old count: with sessionOpens at 0, onStep receives 0 and the
        // field becomes 1.
        onStep(sessionOpens++);
    }

    @Override
    public void onTick() {
    }
}
