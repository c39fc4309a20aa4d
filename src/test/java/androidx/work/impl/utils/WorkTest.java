package androidx.work.impl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androids.WorkSpecStore;

import androidx.work.Configuration;
import androidx.work.WorkerParameters;
import androidx.work.impl.u1f8;
import androidx.work.u1a3;
import androidx.work.u926;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    // Scheduled work starts at once on the calling thread.
    private final u1f8 wm = new u1f8(ctx, new Configuration(Runnable::run, 20));
    private final WorkSpecStore specs = wm.ழ().Ԙ();

    // Job 24: start work, cancel by name over the dependents, then pending work is rescheduled.
    @Test
    public void cancelByNameWalksDependentsAndReschedules() {
        specs.insert("a", u1a3.ENQUEUED, "upload");
        specs.insert("b", u1a3.ENQUEUED, null);
        specs.insert("c", u1a3.SUCCEEDED, null);
        specs.insert("d", u1a3.ENQUEUED, null);
        specs.insert("other", u1a3.ENQUEUED, null);
        wm.ழ().Γ().insert("b", "a");
        wm.ழ().Γ().insert("c", "b");
        wm.ழ().Γ().insert("d", "c");
        new StartWorkRunnable(wm, "a", new WorkerParameters.ud13()).run();
        assertEquals(u1a3.RUNNING, specs.getState("a"));

        ud13 cancel = ud13.ų("upload", wm);
        cancel.run();
        assertSame(u926.ഓ, cancel.ࡃ().getState());
        assertEquals(u1a3.CANCELLED, specs.getState("a"));
        assertEquals(u1a3.CANCELLED, specs.getState("b"));
        // A finished spec keeps its state; its dependents are still cancelled.
        assertEquals(u1a3.SUCCEEDED, specs.getState("c"));
        assertEquals(u1a3.CANCELLED, specs.getState("d"));
        assertEquals(u1a3.RUNNING, specs.getState("other"));
    }

    // The tag variant reschedules only when allowed.
    @Test
    public void cancelByTagReschedulesOnlyWhenAllowed() {
        specs.insert("t", u1a3.ENQUEUED, null, "sync");
        specs.insert("other", u1a3.ENQUEUED, null);
        ud13.ս("sync", wm, false).run();
        assertEquals(u1a3.CANCELLED, specs.getState("t"));
        assertEquals(u1a3.ENQUEUED, specs.getState("other"));
        ud13.ս("sync", wm, true).run();
        assertEquals(u1a3.RUNNING, specs.getState("other"));
    }

    // Whatever the work throws, errors included, becomes the failure state; a failed walk
    // reschedules nothing.
    @Test
    public void thrownWorkBecomesFailureState() {
        final Error boom = new Error("boom");
        ud13 op = new ud13() {
            @Override
            void ஔ() {
                throw boom;
            }
        };
        op.run();
        assertSame(boom, ((u926.u57d.ud13) op.ࡃ().getState()).getThrowable());

        specs.insert("other", u1a3.ENQUEUED, null);
        ud13 byNull = ud13.ų(null, wm);
        byNull.run();
        assertTrue(byNull.ࡃ().getState() instanceof u926.u57d.ud13);
        assertEquals(u1a3.ENQUEUED, specs.getState("other"));
    }

    // Job 24: the reschedule flag is false until set and outlives the instance that set it.
    @Test
    public void rescheduleFlagIsKeptInPreferences() {
        assertFalse(new u91d(ctx).ս());
        new u91d(ctx).ų(true);
        assertTrue(new u91d(ctx).ս());
        new u91d(ctx).ų(false);
        assertFalse(new u91d(ctx).ս());
    }
}
