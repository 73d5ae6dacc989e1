// Stand-in for the Google Mobile Ads SDK's internal executors (internal.ads): a plain executor
// that runs the task on the calling thread.
package app.ads;

import java.util.concurrent.Executor;

public final class m20 {
    public static final Executor b = Runnable::run;
}
