/*
 * Holder for RuntimeExtras; the private constructor keeps WorkerParameters itself from being
 * instantiated.
 */
package androidx.work;

public final class WorkerParameters {

    private WorkerParameters() {
    }

    /**
     * The runtime extras a scheduler hands on when it starts work. The processor only passes them
     * along, so they declare no members.
     */
    public static class RuntimeExtras {
    }
}
