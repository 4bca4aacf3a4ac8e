/*
 * Wraps one Function2 content body and runs it inside a composable that receives a layout or
 * animation scope, a Composer and an Integer flag. The variant picks both the target function and
 * the scope type that the first argument is cast to. Variant 0 uses ColumnScope; 1, 2 and 8 use
 * AnimatedVisibilityScope; 3 to 6 use BoxScope; 7 and every other number use TextFieldLabelScope.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextFieldLabelScope;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedComposableDispatcher implements Function3 {
    public final int variant;
    public final Function2 content;

    /**
     * The variant is not checked, and any number outside 0 to 8 reaches the TextFieldDefaults
     * branch.
     */
    public ScopedComposableDispatcher(int variant, Function2 function2) {
        this.variant = variant;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Unboxing comes first, so a bad flag fails before any scope cast.
        int intValue = ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        Function2 function2 = this.content;
        switch (this.variant) {
            case 0:
                // Only this branch passes the scope before the content. Every other branch passes
                // content first.
                return ContactDetailScreenKt.a((ColumnScope) scope, function2, composer, intValue);
            case 1:
                return FloatingActionButtonKt.d(function2, (AnimatedVisibilityScope) scope, composer, intValue);
            case 2:
                return MenuKt.j(function2, (AnimatedVisibilityScope) scope, composer, intValue);
            case 3:
                return MenuKt.c(function2, (BoxScope) scope, composer, intValue);
            case 4:
                return MenuKt.z(function2, (BoxScope) scope, composer, intValue);
            case 5:
                // For example, variant 5 calls MenuKt.D with the scope cast to BoxScope, and a
                // scope of any other type throws ClassCastException here.
                return MenuKt.D(function2, (BoxScope) scope, composer, intValue);
            case 6:
                return MenuKt.p(function2, (BoxScope) scope, composer, intValue);
            case 7:
                return OutlinedTextFieldDefaults.g(function2, (TextFieldLabelScope) scope, composer, intValue);
            case 8:
                return SegmentedButtonDefaults.c(function2, (AnimatedVisibilityScope) scope, composer, intValue);
            default:
                return TextFieldDefaults.g(function2, (TextFieldLabelScope) scope, composer, intValue);
        }
    }
}
