package app.ads;

/** Handles a named event sent from an ad web view's javascript. */
public interface EventHandler {
}
