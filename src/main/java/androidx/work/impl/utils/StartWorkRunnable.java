package androidx.work.impl.utils;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {

    private androidx.work.impl.u1f8 ս;
    private String ų;
    private WorkerParameters.ud13 ࡃ;

    public StartWorkRunnable(androidx.work.impl.u1f8 workManager, String workSpecId,
                             WorkerParameters.ud13 runtimeExtras) {
        this.ս = workManager;
        this.ų = workSpecId;
        this.ࡃ = runtimeExtras;
    }

    /**
     * Only forwards the stored id and runtime extras to ս.ƣ().ஔ on the executing thread.
     */
    @Override
    public void run() {
        ս.ƣ()
                .ஔ(ų, ࡃ);
    }
}
