/*
 * Static helper that reads the enqueued ids and passes the same array to each scheduler in list
 * order.
 */
package androidx.work.impl;

import androidx.work.Configuration;

import java.util.List;

public class Schedulers {

    private Schedulers() {
    }

    /**
     * Hands the enqueued work specs, at most the configuration's scheduler limit, to every
     * scheduler.
     */
    public static void schedule(Configuration configuration, WorkDatabase workDatabase,
                         List<Scheduler> schedulers) {
        List<String> ids = workDatabase.workSpecDao()
                .getEnqueuedIds(configuration.getMaxSchedulerLimit());
        // A single array is shared by all schedulers rather than copied for each; with nothing
        // enqueued it is empty.
        String[] idArray = ids.toArray(new String[0]);
        for (Scheduler scheduler : schedulers) {
            scheduler.schedule(idArray);
        }
    }
}
