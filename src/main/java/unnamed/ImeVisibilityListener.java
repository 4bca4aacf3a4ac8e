/*
 * Mirrors whether the IME inset type is in the controllable mask into an AtomicBoolean shared with
 * the creator, who can read it from any thread.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean visible;

    public ImeVisibilityListener(AtomicBoolean visible) {
        this.visible = visible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // A mask that includes the IME bit yields true; a mask of 0 yields false.
        this.visible.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
