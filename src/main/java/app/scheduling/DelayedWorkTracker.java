package app.scheduling;

import androidx.lifecycle.q_2;

import i1.i_2;

import app.scheduling.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one pending runnable per key in a plain HashMap, so entries with the same key replace each
 * other and access is unsynchronized.
 */
public class DelayedWorkTracker {

    public static final String TAG = i_2.e("DelayedWorkTracker");

    public final c_2 workScheduler;
    public final q_2 clock;
    public final Map<String, Runnable> pendingRunnables;

    public DelayedWorkTracker(
            c_2 workScheduler,
            q_2 clock) {
        this.workScheduler = workScheduler;
        this.clock = clock;
        pendingRunnables = new HashMap<>();
    }
}
