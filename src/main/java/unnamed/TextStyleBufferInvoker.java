/*
 * Adapts two TextStyleBuffer helpers to a three-argument Function3 that captures a list and a
 * buffer. invoke passes p1 through untyped and unboxes p2 and p3 to ints. It calls b for kind 0
 * and a otherwise, always with the list first and the buffer second.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextStyleBuffer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class TextStyleBufferInvoker implements Function3 {
    // Selects which TextStyleBuffer lambda body this instance runs.
    public final int kind;
    public final ArrayList list;
    public final TextStyleBuffer styleBuffer;

    public TextStyleBufferInvoker(ArrayList arrayList, TextStyleBuffer textStyleBuffer, int i) {
        this.kind = i;
        this.list = arrayList;
        this.styleBuffer = textStyleBuffer;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        TextStyleBuffer textStyleBuffer = this.styleBuffer;
        ArrayList arrayList = this.list;
        // p2 and p3 must be Integers. A null throws NullPointerException while unboxing, before
        // any body runs.
        int intValue = ((Integer) p2).intValue();
        int intValue2 = ((Integer) p3).intValue();
        switch (kind) {
            case 0:
                return TextStyleBuffer.b(arrayList, textStyleBuffer, p1, intValue, intValue2);
            default:
                return TextStyleBuffer.a(arrayList, textStyleBuffer, p1, intValue, intValue2);
        }
    }
}
