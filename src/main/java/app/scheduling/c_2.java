package app.scheduling;

/** The work scheduler whose delayed work a DelayedWorkTracker tracks; nothing of it is called there. */
public class c_2 {
}
