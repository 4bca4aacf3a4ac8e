/*
 * Captures avatar values so a composable body can be passed as a (Composer, Integer) function. The
 * constructor takes color, online, index and size in that order. invoke unboxes the Integer and
 * forwards online, color, size, index and the composer, in that order, to
 * AvatarKt.updateAvatarIconScope.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.AvatarKt;

import kotlin.jvm.functions.Function2;

public final class AvatarComposable implements Function2 {
    public final long color;
    public final int index;
    public final boolean online;
    public final float size;

    public AvatarComposable(long j, boolean z, int i, float f) {
        this.online = z;
        this.color = j;
        this.size = f;
        this.index = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return AvatarKt.updateAvatarIconScope(this.online, this.color, this.size, this.index, composer, intValue);
    }
}
