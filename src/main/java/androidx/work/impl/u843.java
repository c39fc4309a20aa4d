package androidx.work.impl;

/**
 * A scheduler of work specs.
 */
public interface u843 {

    void schedule(String... workSpecIds);

    /**
     * Cancels the work spec with the given id.
     */
    void ࡃ(String workSpecId);
}
