/*
 * Binds one float to a one-argument function and, according to the case id, passes it with the
 * argument to one of nine helpers from Compose layout, material, material3 and window embedding.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DraggableAnchorsConfig;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Constraints;
import androidx.window.embedding.SplitAttributes;

import kotlin.jvm.functions.Function1;

public final class FloatParamAction implements Function1 {
    public final float value;
    /**
     * Values 0 through 7 each pick their own helper; 8 and any other value fall through to
     * WideNavigationRailKt.m.
     */
    public final int caseId;

    public FloatParamAction(float f, int caseId) {
        this.caseId = caseId;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return BackdropScaffoldKt.b(this.value, (Constraints) obj);
            case 1:
                return FabVisibleNode.d(this.value, (ContentDrawScope) obj);
            case 2:
                return NavigationItemKt.i(this.value, (GraphicsLayerScope) obj);
            case 3:
                return PaddingKt.d(this.value, (InspectorInfo) obj);
            case 4:
                return SheetDefaultsKt.g(this.value, (GraphicsLayerScope) obj);
            case 5:
                return SplitAttributes.SplitType.Companion.a(this.value, (Float) obj);
            case 6:
                return SurfaceKt.c(this.value, (GraphicsLayerScope) obj);
            case 7:
                // Case 7 and the default both take a class named DraggableAnchorsConfig, from the
                // material and foundation.gestures packages respectively; the default one is
                // written fully qualified because both cannot be imported.
                return SwitchKt.h(this.value, (DraggableAnchorsConfig) obj);
            default:
                return WideNavigationRailKt.m(this.value, (androidx.compose.foundation.gestures.DraggableAnchorsConfig) obj);
        }
    }
}
