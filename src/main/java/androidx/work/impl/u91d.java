package androidx.work.impl;

import androidx.work.Configuration;

import java.util.List;

public class u91d {

    private u91d() {
    }

    /**
     * Hands the enqueued work specs, at most the configuration's scheduler limit, to every
     * scheduler.
     */
    public static void ս(Configuration configuration, WorkDatabase workDatabase,
                         List<u843> schedulers) {
        List<String> ids = workDatabase.Ԙ()
                .getEnqueuedIds(configuration.getMaxSchedulerLimit());
        String[] idArray = ids.toArray(new String[0]);
        for (u843 scheduler : schedulers) {
            scheduler.schedule(idArray);
        }
    }
}
