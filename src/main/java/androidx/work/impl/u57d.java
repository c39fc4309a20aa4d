package androidx.work.impl;

import androidx.work.u926;

/**
 * An operation whose state is set by the code running it.
 */
public class u57d implements u926 {

    private volatile u926.u57d state;

    public void ഓ(u926.u57d state) {
        this.state = state;
    }

    @Override
    public u926.u57d getState() {
        return state;
    }
}
