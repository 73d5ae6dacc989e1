package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.globalclass;

/**
 * Process-wide state: whether the splash screen still has to run.
 */
public class GlobalClass {

    /** True until the first Splash of this process clears it. */
    public static boolean showSplash = true;
}
