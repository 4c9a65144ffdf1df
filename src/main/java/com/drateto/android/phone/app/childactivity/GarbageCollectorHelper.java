/*
 * Runs one background daemon thread, started at most once by ensureStarted, that calls System.gc
 * and System.runFinalization every gcIntervalMillis (5000 ms). This gives the finalize methods
 * that feed ActivityRefTracker a chance to run. Exceptions from either step or from sleep are
 * swallowed, and the loop goes on.
 */
package com.drateto.android.phone.app.childactivity;

public class GarbageCollectorHelper {

    private static GcThread gcThread = null;
    private static int gcIntervalMillis = 5000;

    synchronized static void ensureStarted() {
        if (gcThread == null) {
            gcThread = new GcThread();
            gcThread.start();
        }
    }

    // Daemon thread that periodically runs garbage collection and finalization
    private static class GcThread extends Thread {
        private boolean running = true;

        public GcThread() {
            super("GThread");
            setDaemon(true);
        }

        @Override
        public void run() {
            super.run();
            while (running) {
                try {
                    System.gc();
                    System.runFinalization();
                } catch (Exception ignored) {
                }

                try {
                    Thread.sleep(gcIntervalMillis);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
