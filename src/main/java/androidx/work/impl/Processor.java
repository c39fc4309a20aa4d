/*
 * Controls when work specs start, using two in-memory collections guarded by the object's lock
 * together with each spec's database state. startWork checks the collections, moves the spec from
 * ENQUEUED to RUNNING in a transaction, then checks cancelled again before recording the spec as
 * running. stopAndCancelWork marks an id cancelled and drops it from running.
 */
package androidx.work.impl;

import androids.WorkSpecStore;

import androidx.work.WorkerParameters;
import androidx.work.State;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs work specs: keeps which ids are running (with their runtime extras) and which were
 * cancelled.
 */
public class Processor {

    private final WorkDatabase workDatabase;
    private final Map<String, WorkerParameters.RuntimeExtras> running = new HashMap<>();
    /**
     * Never cleared, so once an id is cancelled every later startWork for it returns false.
     */
    private final Set<String> cancelled = new HashSet<>();

    public Processor(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    /**
     * Starts the work spec if it is enqueued and not already running: marks it RUNNING.
     *
     * @return false when the work was not started
     */
    public boolean startWork(String id, WorkerParameters.RuntimeExtras runtimeExtras) {
        synchronized (this) {
            if (running.containsKey(id) || cancelled.contains(id)) {
                return false;
            }
        }
        // The database is used outside the lock: a cancellation holds its transaction while it
        // calls stopAndCancelWork.
        WorkSpecStore workSpecStore = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            if (workSpecStore.getState(id) != State.ENQUEUED) {
                return false;
            }
            workSpecStore.setState(State.RUNNING, id);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        synchronized (this) {
            // Catches a stopAndCancelWork that ran while the transaction was in progress; in that
            // case the spec stays RUNNING in the database but is not recorded in running.
            if (cancelled.contains(id)) {
                return false;
            }
            running.put(id, runtimeExtras);
            return true;
        }
    }

    /**
     * Stops the work spec and remembers it as cancelled, so it is not started again.
     *
     * @return true when the work was running
     */
    public synchronized boolean stopAndCancelWork(String id) {
        cancelled.add(id);
        // containsKey is checked rather than the result of remove because the stored extras may be
        // null, and remove returns null for an absent id too.
        boolean wasRunning = running.containsKey(id);
        running.remove(id);
        return wasRunning;
    }
}
