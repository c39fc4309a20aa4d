/*
 * Scheduler that posts one StartWorkRunnable per id to the configured executor, with null as its
 * third argument, and turns cancel into Processor.stopAndCancelWork.
 */
package androidx.work.impl;

import androidx.work.impl.utils.StartWorkRunnable;

/**
 * Starts every work spec it is given at once, on the configuration's executor.
 */
public class GreedyScheduler implements Scheduler {

    private final WorkManagerImpl workManager;

    public GreedyScheduler(WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    @Override
    public void schedule(String... workSpecIds) {
        // An empty array posts nothing, and duplicate ids post duplicate runnables.
        for (String id : workSpecIds) {
            workManager.getConfiguration().getExecutor()
                    .execute(new StartWorkRunnable(workManager, id, null));
        }
    }

    @Override
    public void cancel(String workSpecId) {
        workManager.getProcessor().stopAndCancelWork(workSpecId);
    }
}
