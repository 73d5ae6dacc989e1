package jp.co.cyberagent.android.gpuimage.sample.activity;

import android.view.View;

/** Ghost_type's earlier reveal: shows the second ghost and hides the title animation. */
public final class SecondGhostReveal implements Runnable {
    private final Ghost_type activity;

    public SecondGhostReveal(Ghost_type activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getGhostTypeView2().setVisibility(View.VISIBLE);
        activity.getTitleAnimation().setVisibility(View.GONE);
    }
}
