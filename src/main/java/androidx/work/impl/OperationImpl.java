/*
 * Mutable Operation; getState returns null until setState is called.
 */
package androidx.work.impl;

import androidx.work.Operation;

/**
 * An operation whose state is set by the code running it.
 */
public class OperationImpl implements Operation {

    /**
     * Volatile, so a state set on the worker thread is visible to other threads that call
     * getState.
     */
    private volatile Operation.State state;

    public void setState(Operation.State state) {
        this.state = state;
    }

    @Override
    public Operation.State getState() {
        return state;
    }
}
