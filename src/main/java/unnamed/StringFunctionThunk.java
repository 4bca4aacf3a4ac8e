/*
 * Binds a string and a string callback into a no-argument Function0, so a click handler can run
 * later without arguments. Kind 0 runs the contact detail value click, and 1 and 2 run the global
 * search overlay's item click and item action. Any other value runs the profile value click.
 */
package unnamed;

import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringFunctionThunk implements Function0 {
    public final Function1 callback;
    // Selects which screen callback this instance runs.
    public final int kind;
    public final String text;

    /**
     * Constructor order is kind, text, callback, and every body receives text before callback.
     */
    public StringFunctionThunk(int i, String str, Function1 function1) {
        this.kind = i;
        this.callback = function1;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        String str = this.text;
        Function1 function1 = this.callback;
        switch (kind) {
            case 0:
                return ContactDetailScreenKt.onContactValueClick(str, function1);
            case 1:
                return GlobalSearchOverlayKt.onTextItemClick(str, function1);
            case 2:
                return GlobalSearchOverlayKt.onTextItemAction(str, function1);
            default:
                return ProfileScreenKt.onProfileValueClick(str, function1);
        }
    }
}
