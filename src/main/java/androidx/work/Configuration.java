/*
 * Immutable settings for the work code: Schedulers.schedule uses getMaxSchedulerLimit as its query
 * limit, and GreedyScheduler runs each start on getExecutor.
 */
package androidx.work;

import java.util.concurrent.Executor;

/**
 * The executor work is started on and how many work specs are handed to the schedulers at once.
 */
public final class Configuration {

    private final Executor executor;
    private final int maxSchedulerLimit;

    public Configuration(Executor executor, int maxSchedulerLimit) {
        this.executor = executor;
        this.maxSchedulerLimit = maxSchedulerLimit;
    }

    public Executor getExecutor() {
        return executor;
    }

    public int getMaxSchedulerLimit() {
        return maxSchedulerLimit;
    }
}
