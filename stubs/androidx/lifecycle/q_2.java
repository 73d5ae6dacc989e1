// Stands in for the obfuscated library class androidx.lifecycle.q that app.scheduling.DelayedWorkTracker
// holds as its clock; nothing of it is called, it is only held.
package androidx.lifecycle;

public class q_2 {
}
