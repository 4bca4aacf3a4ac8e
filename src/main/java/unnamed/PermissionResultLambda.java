/*
 * Turns a permission result into a call that also needs the ManagedActivityResultLauncher captured
 * at construction. classId 0 unboxes the input as a Boolean and passes it to
 * CompleteProfileScreenKt.onPermissionResult. Any other id treats the input as a List and passes
 * it to SmartPermissionFlowKt.launchPermissionRequest.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;

import cu.android.chatapp.ui.components.permissions.SmartPermissionFlowKt;
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PermissionResultLambda implements Function1 {
    // Selects which permission callback invoke() forwards to.
    public final int classId;

    /**
     * Handed to both targets as their first argument.
     */
    public final ManagedActivityResultLauncher launcher;

    public PermissionResultLambda(ManagedActivityResultLauncher launcher, int classId) {
        this.classId = classId;
        this.launcher = launcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                // A null p1 throws NullPointerException on unboxing before onPermissionResult
                // runs.
                return CompleteProfileScreenKt.onPermissionResult(this.launcher, ((Boolean) p1).booleanValue());
            default:
                // The List is cast raw, so its element type is not checked here.
                return SmartPermissionFlowKt.launchPermissionRequest(this.launcher, (List) p1);
        }
    }
}
