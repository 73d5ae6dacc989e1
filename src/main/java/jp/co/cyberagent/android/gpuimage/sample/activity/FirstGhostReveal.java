package jp.co.cyberagent.android.gpuimage.sample.activity;

import android.view.View;

/** Ghost_type's later reveal: shows the first ghost and hides the title animation. */
public final class FirstGhostReveal implements Runnable {
    private final Ghost_type activity;

    public FirstGhostReveal(Ghost_type activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getGhostTypeView().setVisibility(View.VISIBLE);
        activity.getTitleAnimation().setVisibility(View.GONE);
    }
}
