/*
 * Defers one of two actions until run() is called. The kind selects the action, and target holds
 * the object that action works on, cast back to its real type only inside the chosen branch.
 */
package unnamed;

import androidx.window.area.WindowAreaControllerImpl;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

public final class DeferredTaskRunnable implements Runnable {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int kind;

    public /* synthetic */ DeferredTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // Builds a MultiDelegate from the initializer with the constant 25 and passes it
                // to f on the initializer's d field, instead of running the work inline.
                workInitializer.d.f(new MultiDelegate(workInitializer, 25));
                return;
            default:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.target);
                return;
        }
    }
}
