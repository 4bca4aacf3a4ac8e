/*
 * Pairs one content function with an int flag word. When invoked with a Composer and an int, it
 * forwards all four values to one of nine static composable helpers selected by kind and returns
 * that helper's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.MaterialTheme_androidKt;
import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.PrecisionPointer_androidKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int kind;
    public final Function2 content;
    public final int changedFlags;

    /**
     * The constructor takes the flags first and kind second, the reverse of the field order, so
     * new ComposableDispatcher(5, 1, f) builds kind 1 (contactDetailSection) with flags 5.
     */
    public ComposableDispatcher(int i12, int i13, Function2 function2) {
        this.kind = i13;
        this.content = function2;
        this.changedFlags = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 through 7 each map to one named helper, while 8 and any other value, negative
        // included, go to SnackbarKt.f, so a mistyped kind lands there rather than failing.
        switch (this.kind) {
            case 0:
                // Every branch casts obj to Composer and unboxes obj2 as Integer, so a wrong
                // argument type throws ClassCastException before any helper runs.
                return BasicSecureTextFieldKt.d(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ContactDetailScreenKt.contactDetailSection(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DefaultTextContextMenuDropdownProvider_androidKt.h(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return EffectsKt.a(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return MaterialTheme_androidKt.a(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return PrecisionPointer_androidKt.c(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SearchBarKt.l(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SelectionContainerKt.j(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SnackbarKt.f(this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
