/*
 * Robolectric tests for cancelling work through CancelWorkRunnable and for the reschedule flag in
 * Preferences. Each test inserts specs into the WorkManagerImpl's database, each with a state, an
 * optional name and optional tags. It links them through the dependency table, runs a runnable on
 * the calling thread and then reads the states back. After a successful cancel, specs that are
 * still enqueued are expected to start again; this shows as RUNNING because the configuration runs
 * scheduled work inline.
 */
package androidx.work.impl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androids.WorkSpecStore;

import androidx.work.Configuration;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.Operation;
import androidx.work.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    // Scheduled work starts at once on the calling thread.
    private final WorkManagerImpl wm = new WorkManagerImpl(ctx, new Configuration(Runnable::run, 20));
    /**
     * JUnit builds a new instance for every test method, so these fields are created again for
     * each test.
     */
    private final WorkSpecStore specs = wm.getWorkDatabase().workSpecDao();

    // Start work, cancel by name over the dependents, then pending work is rescheduled.
    @Test
    public void cancelByNameWalksDependentsAndReschedules() {
        // The third argument is the work name that forName matches on; only "a" has one.
        specs.insert("a", State.ENQUEUED, "upload");
        specs.insert("b", State.ENQUEUED, null);
        specs.insert("c", State.SUCCEEDED, null);
        specs.insert("d", State.ENQUEUED, null);
        specs.insert("other", State.ENQUEUED, null);
        // Each insert makes the second id a prerequisite of the first, giving the chain a, b, c,
        // d; "other" stays outside the chain.
        wm.getWorkDatabase().dependencyDao().insert("b", "a");
        wm.getWorkDatabase().dependencyDao().insert("c", "b");
        wm.getWorkDatabase().dependencyDao().insert("d", "c");
        // Starting "a" first shows that cancellation also reaches work that is already RUNNING.
        new StartWorkRunnable(wm, "a", new WorkerParameters.RuntimeExtras()).run();
        assertEquals(State.RUNNING, specs.getState("a"));

        CancelWorkRunnable cancel = CancelWorkRunnable.forName("upload", wm);
        cancel.run();
        assertSame(Operation.SUCCESS, cancel.getOperation().getState());
        assertEquals(State.CANCELLED, specs.getState("a"));
        assertEquals(State.CANCELLED, specs.getState("b"));
        // A finished spec keeps its state; its dependents are still cancelled.
        assertEquals(State.SUCCEEDED, specs.getState("c"));
        assertEquals(State.CANCELLED, specs.getState("d"));
        // "other" was never linked to the chain, so it is not cancelled; it ends RUNNING because
        // the successful cancel rescheduled pending work.
        assertEquals(State.RUNNING, specs.getState("other"));
    }

    // The tag variant reschedules only when allowed.
    @Test
    public void cancelByTagReschedulesOnlyWhenAllowed() {
        // The fourth argument adds the tag "sync" to "t" only.
        specs.insert("t", State.ENQUEUED, null, "sync");
        specs.insert("other", State.ENQUEUED, null);
        CancelWorkRunnable.forTag("sync", wm, false).run();
        assertEquals(State.CANCELLED, specs.getState("t"));
        // With the flag false there is no reschedule, so "other" stays ENQUEUED.
        assertEquals(State.ENQUEUED, specs.getState("other"));
        // The second run finds "t" already cancelled; the visible change is that "other" now
        // starts, because the flag allows rescheduling.
        CancelWorkRunnable.forTag("sync", wm, true).run();
        assertEquals(State.RUNNING, specs.getState("other"));
    }

    // Whatever the work throws, errors included, becomes the failure state; a failed walk
    // reschedules nothing.
    @Test
    public void thrownWorkBecomesFailureState() {
        final Error boom = new Error("boom");
        // The no-argument constructor and the overridden runInternal let the test drive run()
        // without any database walk; run() catches whatever runInternal throws.
        CancelWorkRunnable op = new CancelWorkRunnable() {
            @Override
            void runInternal() {
                throw boom;
            }
        };
        op.run();
        // assertSame shows the Error object itself is kept in the FAILURE state, not wrapped in
        // another throwable.
        assertSame(boom, ((Operation.State.FAILURE) op.getOperation().getState()).getThrowable());

        specs.insert("other", State.ENQUEUED, null);
        // A null name makes the walk fail, and a failed walk skips rescheduling, so "other" stays
        // ENQUEUED.
        CancelWorkRunnable byNull = CancelWorkRunnable.forName(null, wm);
        byNull.run();
        assertTrue(byNull.getOperation().getState() instanceof Operation.State.FAILURE);
        assertEquals(State.ENQUEUED, specs.getState("other"));
    }

    // The reschedule flag is false until set and outlives the instance that set it.
    @Test
    public void rescheduleFlagIsKeptInPreferences() {
        // Every check uses a fresh Preferences object, so a value seen by a later instance must
        // have been stored through the Context rather than held in the object.
        assertFalse(new Preferences(ctx).needsReschedule());
        new Preferences(ctx).setNeedsReschedule(true);
        assertTrue(new Preferences(ctx).needsReschedule());
        new Preferences(ctx).setNeedsReschedule(false);
        assertFalse(new Preferences(ctx).needsReschedule());
    }
}
