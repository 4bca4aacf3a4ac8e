/*
 * Defers one of four static calls that each take the stored Android Context, and returns the
 * chosen call's result when invoke runs.
 */
package unnamed;

import android.content.Context;

import coil.decode.ImageSources;

import cu.android.chatapp.ui.components.permissions.SmartPermissionFlowKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;

import kotlin.jvm.functions.Function0;

public final class ContextThunk implements Function0 {
    public final Context context;
    public final int kind;

    public ContextThunk(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        // A kind of 0 goes to ChatListScreenKt.u, 1 and 2 go to Coil's ImageSources.a and b, and
        // every other value goes to SmartPermissionFlowKt.l.
        switch (i) {
            case 0:
                return ChatListScreenKt.u(context);
            case 1:
                return ImageSources.a(context);
            case 2:
                return ImageSources.b(context);
            default:
                return SmartPermissionFlowKt.l(context);
        }
    }
}
