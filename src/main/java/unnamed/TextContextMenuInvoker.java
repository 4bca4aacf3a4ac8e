/*
 * A five-argument function with no captured values, whose only field, kind, chooses the call.
 * Kinds 0 to 2 forward a context menu session, a data provider, a Function0, a Composer and an int
 * to one of three dropdown composables. Any other kind forwards a Context, a ResolveInfo, a
 * Boolean, a CharSequence and a TextRange to ProcessTextApi23Impl. Since it captures nothing, a
 * single instance per kind can serve every call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class TextContextMenuInvoker implements Function5 {
    public final int kind;

    public TextContextMenuInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        // The branch order does not follow the callee names: kind 0 reaches b, kind 1 reaches c,
        // and kind 2 reaches a.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) arg1, (TextContextMenuDataProvider) arg2, (Function0) arg3, (Composer) arg4, ((Integer) arg5).intValue());
            case 1:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) arg1, (TextContextMenuDataProvider) arg2, (Function0) arg3, (Composer) arg4, ((Integer) arg5).intValue());
            case 2:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) arg1, (TextContextMenuDataProvider) arg2, (Function0) arg3, (Composer) arg4, ((Integer) arg5).intValue());
            default:
                // The Boolean is passed boxed, not unboxed, so a null argument reaches the callee
                // as null instead of failing here.
                return ProcessTextApi23Impl.b((Context) arg1, (ResolveInfo) arg2, (Boolean) arg3, (CharSequence) arg4, (TextRange) arg5);
        }
    }
}
