package androidx.work.impl;

import android.content.Context;

import androidx.work.Configuration;

import java.util.Collections;
import java.util.List;

/**
 * The work manager: holds the database, the processor, the schedulers and the configuration.
 */
public class u1f8 {

    private final Configuration configuration;
    private final WorkDatabase workDatabase;
    private final Processor processor;
    private final List<u843> schedulers;

    public u1f8(Context context, Configuration configuration) {
        this.configuration = configuration;
        workDatabase = new WorkDatabase(context);
        processor = new Processor(workDatabase);
        schedulers = Collections.<u843>singletonList(new GreedyScheduler(this));
    }

    public WorkDatabase ழ() {
        return workDatabase;
    }

    public Processor ƣ() {
        return processor;
    }

    public List<u843> ড() {
        return schedulers;
    }

    public Configuration Έ() {
        return configuration;
    }
}
