/*
 * Contract through which the work manager hands ids to be started or cancelled.
 */
package androidx.work.impl;

/**
 * A scheduler of work specs.
 */
public interface Scheduler {

    void schedule(String... workSpecIds);

    /**
     * Cancels the work spec with the given id.
     */
    void cancel(String workSpecId);
}
