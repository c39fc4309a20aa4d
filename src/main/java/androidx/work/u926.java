package androidx.work;

/**
 * An operation whose outcome is read through getState().
 */
public interface u926 {

    /**
     * The state of an operation that finished without error.
     */
    u57d ഓ = new u57d();

    /**
     * Returns null while the operation has not finished.
     */
    u57d getState();

    class u57d {

        private u57d() {
        }

        /**
         * The state of an operation that failed with the given Throwable.
         */
        public static final class ud13 extends u57d {

            private final Throwable throwable;

            public ud13(Throwable throwable) {
                this.throwable = throwable;
            }

            public Throwable getThrowable() {
                return throwable;
            }
        }
    }
}
