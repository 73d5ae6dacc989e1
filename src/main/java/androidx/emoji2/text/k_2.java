package androidx.emoji2.text;

import android.view.View;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

/** Ghost_type's earlier reveal: shows the second ghost and hides the title animation. */
public final class k_2 implements Runnable {
    private final Ghost_type activity;

    public k_2(Ghost_type activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getGhostTypeView2().setVisibility(View.VISIBLE);
        activity.getTitleAnimation().setVisibility(View.GONE);
    }
}
