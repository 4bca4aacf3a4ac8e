/*
 * Defers one of three calls so it can be posted as a Runnable and run later. The constructor
 * captures a target, a request code and a payload, and run() casts them back to the types the
 * chosen branch expects. Kinds 0 and 1 treat the target as the activity's result registry, and any
 * other kind treats it as a DeviceProfileWriter.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

public final class ActivityResultRunnable implements Runnable {
    /**
     * Selects the branch in run(). Every value other than 0 and 1 falls to the default branch, so
     * no value is rejected.
     */
    public final int kind;
    public final Object payload;
    public final int requestCode;
    public final Object target;

    public ActivityResultRunnable(Object target, int requestCode, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int requestCode = this.requestCode;
        Object target = this.target;
        // The casts are unchecked until run() executes. A target or payload of the wrong type for
        // the chosen kind fails with ClassCastException at that point, not at construction.
        switch (kind) {
            case 0:
                ((ComponentActivity$activityResultRegistry$1) target).a(requestCode, ((ActivityResultContract.SynchronousResult) payload).a);
                return;
            case 1:
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) target;
                // The exception is not thrown here. It is wrapped as an extra on an Intent whose
                // action marks an intent-sender request, and that Intent goes to the registry
                // under the same request code, with 0 as the middle argument.
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) payload;
                registry.b(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            default:
                ((DeviceProfileWriter) target).b.a(requestCode, payload);
                return;
        }
    }
}
