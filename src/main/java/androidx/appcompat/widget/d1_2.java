package androidx.appcompat.widget;

import android.view.View;

import jp.co.cyberagent.android.gpuimage.sample.activity.Ghost_type;

/** Ghost_type's later reveal: shows the first ghost and hides the title animation. */
public final class d1_2 implements Runnable {
    private final Ghost_type activity;

    public d1_2(Ghost_type activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getGhostTypeView().setVisibility(View.VISIBLE);
        activity.getTitleAnimation().setVisibility(View.GONE);
    }
}
