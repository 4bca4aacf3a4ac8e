/*
 * Holds a string and a long and forwards them, with the call-time Composer and int, to one of
 * three static composable functions chosen by kind.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;

import kotlin.jvm.functions.Function2;

public final class StringLongComposable implements Function2 {
    public final int kind;
    public final long value;
    public final String text;

    public StringLongComposable(String str, long j, int i) {
        this.kind = i;
        this.text = str;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A kind of 0 calls AttachmentBubblesKt.F, 1 calls DateRangePickerDefaults.f, and every
        // other value calls DateRangePickerDefaults.e.
        switch (this.kind) {
            case 0:
                return AttachmentBubblesKt.F(this.text, this.value, composer, intValue);
            case 1:
                return DateRangePickerDefaults.f(this.text, this.value, composer, intValue);
            default:
                return DateRangePickerDefaults.e(this.text, this.value, composer, intValue);
        }
    }
}
