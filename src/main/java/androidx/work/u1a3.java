package androidx.work;

/**
 * The states a work spec goes through.
 */
public enum u1a3 {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    CANCELLED
}
