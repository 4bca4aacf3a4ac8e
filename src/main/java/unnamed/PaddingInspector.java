/*
 * A one-argument callback that receives an InspectorInfo and forwards it, along with four captured
 * padding floats, to a PaddingKt helper. Kind 0 selects PaddingKt.b and any other kind selects
 * PaddingKt.c. Both calls pass the floats in start, top, end, bottom order, with the info last.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.functions.Function1;

public final class PaddingInspector implements Function1 {
    public final int kind;

    public final float start;

    public final float top;

    public final float end;

    public final float bottom;

    /**
     * The values are stored as given, with no range or NaN check.
     */
    public PaddingInspector(float start, float top, float end, float bottom, int kind) {
        this.kind = kind;
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object infoArg) {
        switch (this.kind) {
            case 0: {
                float bottom = this.bottom;
                InspectorInfo info = (InspectorInfo) infoArg;
                return PaddingKt.b(this.start, this.top, this.end, bottom, info);
            }
            default: {
                float bottom2 = this.bottom;
                InspectorInfo info2 = (InspectorInfo) infoArg;
                return PaddingKt.c(this.start, this.top, this.end, bottom2, info2);
            }
        }
    }
}
