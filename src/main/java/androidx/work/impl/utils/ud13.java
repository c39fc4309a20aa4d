package androidx.work.impl.utils;

import androids.DependencyStore;
import androids.WorkSpecStore;

import androidx.work.impl.WorkDatabase;
import androidx.work.u1a3;
import androidx.work.u926;

import java.util.LinkedList;
import java.util.List;

public abstract class ud13 implements Runnable {

    private final androidx.work.impl.u57d ս = new androidx.work.impl.u57d();

    @Override
    public void run() {
        // Any Throwable from ஔ(), errors included, becomes a failure state in ս instead of
        // escaping run(); callers observe the outcome through ࡃ().
        try {
            ஔ();
            ս.ഓ(u926.ഓ);
        } catch (Throwable t) {
            ս.ഓ(new u926.u57d.ud13(t));
        }
    }

    void Ļ(androidx.work.impl.u1f8 workManager) {
        androidx.work.impl.u91d.ս(
                workManager.Έ(),
                workManager.ழ(),
                workManager.ড());
    }

    public u926 ࡃ() {
        return ս;
    }

    /**
     * Cancels all work with the given name, then reschedules pending work.
     */
    public static ud13 ų(final String name,
                         final androidx.work.impl.u1f8 workManager) {
        return new ud13() {
            @Override
            void ஔ() {
                WorkDatabase workDatabase = workManager.ழ();
                workDatabase.ų();
                // ஔ() sits in finally so it runs even if a cancellation throws; Ĺ() is reached
                // only after every id was processed.
                try {
                    for (String workSpecId : workDatabase.Ԙ().getIdsForName(name)) {
                        ഓ(workManager, workSpecId);
                    }
                    workDatabase.Ĺ();
                } finally {
                    workDatabase.ஔ();
                }
                // Runs after the database block and outside the try, so it is skipped when the
                // loop throws.
                Ļ(workManager);
            }
        };
    }

    /**
     * Cancels all work with the given tag; reschedules pending work only if allowed.
     */
    public static ud13 ս(final String tag,
                         final androidx.work.impl.u1f8 workManager,
                         final boolean allowMarkRescheduleNeeded) {
        return new ud13() {
            @Override
            void ஔ() {
                WorkDatabase workDatabase = workManager.ழ();
                workDatabase.ų();
                try {
                    for (String workSpecId : workDatabase.Ԙ().getIdsForTag(tag)) {
                        ഓ(workManager, workSpecId);
                    }
                    workDatabase.Ĺ();
                } finally {
                    workDatabase.ஔ();
                }
                // The tag variant calls Ļ only when the caller allows it; the name variant always
                // does.
                if (allowMarkRescheduleNeeded) {
                    Ļ(workManager);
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
    private void झ(WorkDatabase workDatabase, String id) {
        WorkSpecStore workSpecDao = workDatabase.Ԙ();
        DependencyStore dependencyDao = workDatabase.Γ();

        // Breadth-first walk over dependents. There is no visited set, so an id reachable through
        // several parents is processed once per path.
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(id);
        while (!idsToProcess.isEmpty()) {
            String currentId = idsToProcess.remove();
            u1a3 state = workSpecDao.getState(currentId);
            // Finished specs keep their state, but their dependents are still queued and cancelled
            // below.
            if (state != u1a3.SUCCEEDED && state != u1a3.FAILED) {
                workSpecDao.setState(u1a3.CANCELLED, currentId);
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
    void ഓ(androidx.work.impl.u1f8 workManager, String id) {
        // The database is marked first, then ƣ().Ǹ, then each scheduler's ࡃ, all with the same id.
        झ(workManager.ழ(), id);
        workManager.ƣ()
                .Ǹ(id);
        for (androidx.work.impl.u843 scheduler : workManager.ড()) {
            scheduler.ࡃ(id);
        }
    }

    /**
     * The cancellation work done by {@link #run()}.
     */
    abstract void ஔ();
}
