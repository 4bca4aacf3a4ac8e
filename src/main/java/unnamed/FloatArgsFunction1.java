/*
 * Holds two floats fixed at construction and forwards them, with the single invoke argument, to
 * one of seven helpers chosen by kind. Kinds 0 to 3 treat the argument as a Compose object, either
 * an anchor config or inspector info. Kind 4 and above treat it as a Float and unbox it.
 */
package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.DraggableAnchorsConfig;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.functions.Function1;

// Shared lambda body over two captured floats; kind selects which function is called.
public final class FloatArgsFunction1 implements Function1 {
    public final int kind;
    public final float first;
    public final float second;

    public FloatArgsFunction1(float first, float second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 4, 5 and the default unbox p1, so the caller must pass a non-null Float there or a
        // NullPointerException follows. For example, kind 6 with first 1.0, second 2.0 and p1 0.5f
        // calls h(1.0, 2.0, 0.5).
        switch (this.kind) {
            case 0:
                return DrawerKt.d(this.first, this.second, (DraggableAnchorsConfig) p1);
            case 1:
                return OffsetKt.c(this.first, this.second, (InspectorInfo) p1);
            case 2:
                return OffsetKt.a(this.first, this.second, (InspectorInfo) p1);
            case 3:
                return PaddingKt.a(this.first, this.second, (InspectorInfo) p1);
            case 4:
                return ToggleFloatingActionButtonDefaults.c(this.first, this.second, ((Float) p1).floatValue());
            case 5:
                return ToggleFloatingActionButtonDefaults.b(this.first, this.second, ((Float) p1).floatValue());
            default:
                return ToggleFloatingActionButtonDefaults.h(this.first, this.second, ((Float) p1).floatValue());
        }
    }
}
