/*
 * Defers starting a piece of work. The constructor captures the manager, the work spec id and the
 * runtime extras, and run later hands the id and extras to the manager's processor, so the start
 * happens on whichever thread executes this runnable.
 */
package androidx.work.impl.utils;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {

    private androidx.work.impl.WorkManagerImpl workManager;
    private String workSpecId;
    private WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(androidx.work.impl.WorkManagerImpl workManager, String workSpecId,
                             WorkerParameters.RuntimeExtras runtimeExtras) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    /**
     * Only forwards the stored id and runtime extras to workManager.getProcessor().startWork on the executing thread.
     */
    @Override
    public void run() {
        workManager.getProcessor()
                .startWork(workSpecId, runtimeExtras);
    }
}
