/*
 * Lifecycle states of a work spec, stored in the database by constant name.
 */
package androidx.work;

/**
 * The states a work spec goes through.
 */
public enum State {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    CANCELLED
}
