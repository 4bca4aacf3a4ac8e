/*
 * Provides one Function1 implementation for thirty single-argument targets, keeping only an int
 * that chooses the target. Invoke casts its argument to the type that target takes and returns the
 * result unchanged, so each caller must pair a variant with the matching input type. The targets
 * include user database operations on a SQLiteConnection, Compose vector converter helpers and
 * several small UI callbacks.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.material3.WavyProgressIndicatorDefaults;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailKt$WideNavigationRailLayout$1$2;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.UserDao_Impl;
import cu.android.chatapp.ui.components.VoiceRecordingBarKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;

import kotlin.jvm.functions.Function1;

// Single-argument function whose target is chosen by the variant number.
public final class SwitchedInvoker implements Function1 {
    /**
     * The variant is fixed at construction and never range-checked, so a value above 28 or below 0
     * lands on the default branch.
     */
    public final int variant;

    public SwitchedInvoker(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object input) {
        switch (variant) {
            case 0:
                // Variants 0 to 4 each take the open SQLiteConnection and call one of the
                // UserDao_Impl helpers.
                return UserDao_Impl.getAllRealUserJids$lambda$20((SQLiteConnection) input);
            case 1:
                return UserDao_Impl.deleteAllRealUsers$lambda$14((SQLiteConnection) input);
            case 2:
                return UserDao_Impl.flowAllRealUsers$lambda$18((SQLiteConnection) input);
            case 3:
                return UserDao_Impl.deleteAll$lambda$6((SQLiteConnection) input);
            case 4:
                return UserDao_Impl.getAll$lambda$16((SQLiteConnection) input);
            case 5:
                // Variants 5 to 22 each pass the input to a VectorConvertersKt helper. The input
                // type differs per case, from plain values such as Float, Dp, Size or Rect to
                // AnimationVector1D, 2D and 4D.
                return VectorConvertersKt.e((Float) input);
            case 6:
                return VectorConvertersKt.l((Integer) input);
            case 7:
                return VectorConvertersKt.f((AnimationVector1D) input);
            case 8:
                return VectorConvertersKt.b((Dp) input);
            case 9:
                return VectorConvertersKt.d((AnimationVector1D) input);
            case 10:
                return VectorConvertersKt.g((DpOffset) input);
            case 11:
                return VectorConvertersKt.i((AnimationVector2D) input);
            case 12:
                return VectorConvertersKt.c((Size) input);
            case 13:
                return VectorConvertersKt.o((AnimationVector2D) input);
            case 14:
                return VectorConvertersKt.p((Offset) input);
            case 15:
                return VectorConvertersKt.n((AnimationVector2D) input);
            case 16:
                return VectorConvertersKt.k((IntOffset) input);
            case 17:
                return VectorConvertersKt.m((AnimationVector2D) input);
            case 18:
                return VectorConvertersKt.a((IntSize) input);
            case 19:
                return VectorConvertersKt.h((AnimationVector2D) input);
            case 20:
                return VectorConvertersKt.r((Rect) input);
            case 21:
                return VectorConvertersKt.q((AnimationVector4D) input);
            case 22:
                return VectorConvertersKt.j((AnimationVector1D) input);
            case 23:
                // Variant 23 is the only one that takes a String.
                return VerifyScreenKt.VerifyScreen$lambda$17$lambda$16((String) input);
            case 24:
                return VoiceRecordingBarKt.VoiceRecordingBar$lambda$6$lambda$3((GraphicsLayerScope) input);
            case 25:
                return WavyProgressIndicatorDefaults.a((Float) input);
            case 26:
                // This case and the default branch both take a SemanticsPropertyReceiver, but they
                // call functions in two different WideNavigationRail classes.
                return WideNavigationRailKt.q((SemanticsPropertyReceiver) input);
            case 27:
                return WideNavigationRailKt.d((Float) input);
            case 28:
                // Variant 28 expects the nested Placeable.PlacementScope type, not a Placeable.
                return WideNavigationRailKt$WideNavigationRailLayout$1$2.b((Placeable.PlacementScope) input);
            default:
                // Reached for 29 and for every value outside 0 to 28.
                return WideNavigationRail_androidKt.b((SemanticsPropertyReceiver) input);
        }
    }
}
