/*
 * Reports an operation's outcome as one of two kinds of State: the shared SUCCESS instance,
 * compared by identity, or a FAILURE that carries the Throwable.
 */
package androidx.work;

/**
 * An operation whose outcome is read through getState().
 */
public interface Operation {

    /**
     * The state of an operation that finished without error.
     */
    State SUCCESS = new State();

    /**
     * Returns null while the operation has not finished.
     */
    State getState();

    class State {

        /**
         * Private, so State objects come only from code inside Operation: the SUCCESS instance and
         * FAILURE instances.
         */
        private State() {
        }

        /**
         * The state of an operation that failed with the given Throwable.
         */
        public static final class FAILURE extends State {

            private final Throwable throwable;

            public FAILURE(Throwable throwable) {
                this.throwable = throwable;
            }

            public Throwable getThrowable() {
                return throwable;
            }
        }
    }
}
