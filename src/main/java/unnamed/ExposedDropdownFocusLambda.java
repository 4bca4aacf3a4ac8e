/*
 * Captures the expanded flag and a focus requester so an exposed dropdown menu can run its focus
 * step later without arguments. The id chooses between the material3 and the material library
 * variant.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class ExposedDropdownFocusLambda implements Function0 {
    // 0 forwards to material3, anything else to material
    public final int caseId;
    public final boolean expanded;
    public final FocusRequester focusRequester;

    /**
     * The boolean is copied at construction, so later changes to the caller's expanded value are
     * not seen by this instance.
     */
    public ExposedDropdownFocusLambda(boolean z, FocusRequester focusRequester, int i) {
        this.caseId = i;
        this.expanded = z;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ExposedDropdownMenuKt.d(this.expanded, this.focusRequester);
            default:
                return ExposedDropdownMenu_androidKt.a(this.expanded, this.focusRequester);
        }
    }
}
