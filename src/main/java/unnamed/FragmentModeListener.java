/*
 * A Consumer that forwards one kind of event to a FragmentManager; the selector fixes which kind:
 * a Configuration, an Integer level, a MultiWindowModeChangedInfo, or a
 * PictureInPictureModeChangedInfo. Each branch first calls fragmentManager.x() and does nothing if
 * it returns false. Otherwise it calls one FragmentManager method with the event data and false.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentModeListener implements Consumer {

    // Fields
    public final int selector;
    public final FragmentManager fragmentManager;

    // Constructor
    public FragmentModeListener(FragmentManager fragmentManager, int i) {
        this.selector = i;
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // The selector decides how obj is cast, so an event of the wrong type for this selector
        // throws ClassCastException.
        int i = this.selector;
        FragmentManager fragmentManager = this.fragmentManager;

        switch (i) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (fragmentManager.x()) {
                    fragmentManager.d(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer level = (Integer) obj;
                // The && short-circuits, so the Integer is unboxed only after x() returns true. Of
                // all levels, only exactly 80 triggers the call.
                if (fragmentManager.x() && level.intValue() == 80) {
                    fragmentManager.f(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo info = (MultiWindowModeChangedInfo) obj;
                if (fragmentManager.x()) {
                    // Only the info's a field reaches the manager, not the info object itself.
                    fragmentManager.g(info.a, false);
                    return;
                }
                return;
            // Any selector other than 0, 1 or 2 lands here and reads obj as a
            // PictureInPictureModeChangedInfo.
            default:
                PictureInPictureModeChangedInfo pipInfo = (PictureInPictureModeChangedInfo) obj;
                if (fragmentManager.x()) {
                    fragmentManager.l(pipInfo.a, false);
                    return;
                }
                return;
        }
    }
}
