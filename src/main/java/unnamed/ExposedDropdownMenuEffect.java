/*
 * Adapts a view and a callback into the body of a disposable effect for an exposed dropdown menu,
 * using the Material library's helper for kind 0 and the Material 3 library's helper for any other
 * kind. When the effect starts, invoke passes the captured view and callback, plus the effect
 * scope, to that helper. It returns the helper's result, which a DisposableEffect body hands back
 * as its disposal result.
 */
package unnamed;

import android.view.View;

import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExposedDropdownMenuEffect implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ View view;
    public final /* synthetic */ Function0 callback;

    /**
     * The kind sits between the view and the callback in the parameter list, yet it is stored
     * first.
     */
    public /* synthetic */ ExposedDropdownMenuEffect(View view, int i, Function0 function0) {
        this.kind = i;
        this.view = view;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                return ExposedDropdownMenu_android.b(this.view, this.callback, disposableEffectScope);
            default:
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                return ExposedDropdownMenu_androidKt.a(this.view, this.callback, disposableEffectScope2);
        }
    }
}
