/*
 * Holds one process-wide debug flag, volatile so that a write on one thread is seen by later reads
 * on other threads.
 */
package unnamed;

public final class DebugSwitch {
    public static volatile boolean debug;

    private DebugSwitch() {
    }

    public static boolean isDebug() {
        return debug;
    }
}
