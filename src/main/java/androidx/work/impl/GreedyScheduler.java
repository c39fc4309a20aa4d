package androidx.work.impl;

import androidx.work.impl.utils.StartWorkRunnable;

/**
 * Starts every work spec it is given at once, on the configuration's executor.
 */
public class GreedyScheduler implements u843 {

    private final u1f8 workManager;

    public GreedyScheduler(u1f8 workManager) {
        this.workManager = workManager;
    }

    @Override
    public void schedule(String... workSpecIds) {
        for (String id : workSpecIds) {
            workManager.Έ().getExecutor()
                    .execute(new StartWorkRunnable(workManager, id, null));
        }
    }

    @Override
    public void ࡃ(String workSpecId) {
        workManager.ƣ().Ǹ(workSpecId);
    }
}
