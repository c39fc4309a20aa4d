/*
 * Cancels work specs inside one database transaction and records the outcome in an Operation. The
 * factory methods return subclasses whose runInternal looks up ids by name or tag and calls cancel
 * for each one. cancel marks the spec and its dependents CANCELLED in the database, then notifies
 * the processor and every scheduler. run() wraps runInternal and sets the operation's state. After
 * the transaction, the name variant, and the tag variant when allowed, hand the specs that are
 * still enqueued to the schedulers again.
 */
package androidx.work.impl.utils;

import androids.DependencyStore;
import androids.WorkSpecStore;

import androidx.work.impl.WorkDatabase;
import androidx.work.State;
import androidx.work.Operation;

import java.util.LinkedList;
import java.util.List;

public abstract class CancelWorkRunnable implements Runnable {

    /**
     * One per runnable; its state stays null until run() finishes, so a caller polling
     * getOperation() can tell an unfinished cancellation from a finished one.
     */
    private final androidx.work.impl.OperationImpl operation = new androidx.work.impl.OperationImpl();

    @Override
    public void run() {
        // Any Throwable from runInternal(), errors included, becomes a failure state in operation instead of
        // escaping run(); callers observe the outcome through getOperation().
        try {
            runInternal();
            operation.setState(Operation.SUCCESS);
        } catch (Throwable t) {
            operation.setState(new Operation.State.FAILURE(t));
        }
    }

    /**
     * Re-reads the ENQUEUED ids after the cancellation has committed, so specs just marked
     * CANCELLED are no longer among them and only the remaining work is handed out; with
     * GreedyScheduler each of those ids is posted to the executor again.
     */
    void reschedulePendingWorkers(androidx.work.impl.WorkManagerImpl workManager) {
        androidx.work.impl.Schedulers.schedule(
                workManager.getConfiguration(),
                workManager.getWorkDatabase(),
                workManager.getSchedulers());
    }

    public Operation getOperation() {
        return operation;
    }

    /**
     * Cancels all work with the given name, then reschedules pending work.
     */
    public static CancelWorkRunnable forName(final String name,
                         final androidx.work.impl.WorkManagerImpl workManager) {
        return new CancelWorkRunnable() {
            @Override
            void runInternal() {
                WorkDatabase workDatabase = workManager.getWorkDatabase();
                workDatabase.beginTransaction();
                // endTransaction() sits in finally so it runs even if a cancellation throws; setTransactionSuccessful() is reached
                // only after every id was processed.
                try {
                    // When no spec has the name, the loop does nothing, but the empty transaction
                    // still commits and rescheduling still runs.
                    for (String workSpecId : workDatabase.workSpecDao().getIdsForName(name)) {
                        cancel(workManager, workSpecId);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Runs after the database block and outside the try, so it is skipped when the
                // loop throws.
                reschedulePendingWorkers(workManager);
            }
        };
    }

    /**
     * Cancels all work with the given tag; reschedules pending work only if allowed.
     */
    public static CancelWorkRunnable forTag(final String tag,
                         final androidx.work.impl.WorkManagerImpl workManager,
                         final boolean allowMarkRescheduleNeeded) {
        return new CancelWorkRunnable() {
            @Override
            void runInternal() {
                WorkDatabase workDatabase = workManager.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    for (String workSpecId : workDatabase.workSpecDao().getIdsForTag(tag)) {
                        cancel(workManager, workSpecId);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // The tag variant calls reschedulePendingWorkers only when the caller allows it; the name variant always
                // does.
                if (allowMarkRescheduleNeeded) {
                    reschedulePendingWorkers(workManager);
                }
            }
        };
    }

    /**
     * Marks the work spec and everything depending on it as cancelled,
     * skipping those that already succeeded or failed.
     *
     * @param id The work spec id to cancel
     */
    private void iterativelyCancelWorkAndDependents(WorkDatabase workDatabase, String id) {
        WorkSpecStore workSpecDao = workDatabase.workSpecDao();
        DependencyStore dependencyDao = workDatabase.dependencyDao();

        // Breadth-first walk over dependents. There is no visited set, so an id reachable through
        // several parents is processed once per path.
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(id);
        while (!idsToProcess.isEmpty()) {
            // remove() takes the head of the list and addAll appends at the tail, so the walk is
            // breadth-first: for A with dependents B and C, where B has dependent D, the order is
            // A, B, C, D.
            String currentId = idsToProcess.remove();
            // An unknown id reads as null, passes the check below and gets an update that changes
            // no row.
            State state = workSpecDao.getState(currentId);
            // Finished specs keep their state, but their dependents are still queued and cancelled
            // below.
            if (state != State.SUCCEEDED && state != State.FAILED) {
                workSpecDao.setState(State.CANCELLED, currentId);
            }
            List<String> children = dependencyDao.getDependentIds(currentId);
            idsToProcess.addAll(children);
        }
    }

    /**
     * Cancels the work spec with the given id and its dependents, stops it
     * and removes it from every scheduler.
     *
     * @param workManager The work manager holding the database and schedulers
     * @param id          The work spec id to cancel
     */
    void cancel(androidx.work.impl.WorkManagerImpl workManager, String id) {
        // The database is marked first, then getProcessor().stopAndCancelWork, then each scheduler's cancel, all with the same id.
        iterativelyCancelWorkAndDependents(workManager.getWorkDatabase(), id);
        // Only the root id is passed to the processor and schedulers; its dependents are changed
        // in the database alone.
        workManager.getProcessor()
                .stopAndCancelWork(id);
        for (androidx.work.impl.Scheduler scheduler : workManager.getSchedulers()) {
            // With WorkManagerImpl's GreedyScheduler, this calls stopAndCancelWork for the same id
            // a second time, and that call returns false because the id has already left running.
            scheduler.cancel(id);
        }
    }

    /**
     * The cancellation work done by {@link #run()}.
     */
    abstract void runInternal();
}
