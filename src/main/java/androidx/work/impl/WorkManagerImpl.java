/*
 * Wires the work components together once, at construction: the database first, then the processor
 * that needs it, then a single GreedyScheduler given this manager. Every component is exposed
 * through a getter and never replaced.
 */
package androidx.work.impl;

import android.content.Context;

import androidx.work.Configuration;

import java.util.Collections;
import java.util.List;

/**
 * The work manager: holds the database, the processor, the schedulers and the configuration.
 */
public class WorkManagerImpl {

    private final Configuration configuration;
    private final WorkDatabase workDatabase;
    private final Processor processor;
    private final List<Scheduler> schedulers;

    public WorkManagerImpl(Context context, Configuration configuration) {
        this.configuration = configuration;
        workDatabase = new WorkDatabase(context);
        processor = new Processor(workDatabase);
        // singletonList is immutable; the GreedyScheduler constructor only stores the reference,
        // and the manager is used later, when scheduling or cancelling.
        schedulers = Collections.<Scheduler>singletonList(new GreedyScheduler(this));
    }

    public WorkDatabase getWorkDatabase() {
        return workDatabase;
    }

    public Processor getProcessor() {
        return processor;
    }

    public List<Scheduler> getSchedulers() {
        return schedulers;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
