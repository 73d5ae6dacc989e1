/*
 * Holds what delayed work tracking needs: the greedy scheduler, the scheduler that runs runnables,
 * and a map of pending runnables by string key that starts empty.
 */
package app.scheduling;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler workScheduler;
    public final RunnableScheduler runnableScheduler;
    /**
     * Keyed by string, so putting a second runnable under an existing key replaces the first.
     */
    public final Map<String, Runnable> pendingRunnables;

    public DelayedWorkTracker(
            GreedyScheduler workScheduler,
            RunnableScheduler runnableScheduler) {
        this.workScheduler = workScheduler;
        this.runnableScheduler = runnableScheduler;
        pendingRunnables = new HashMap<>();
    }
}
