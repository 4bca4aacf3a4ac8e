/*
 * Packs the arguments of one of seven calls that take a Composer into a single Function2, so the
 * call can be replayed later with a Composer and an Integer of change flags. The kind field is
 * fixed at construction and picks the target inside invoke. colorValue, the two int bit fields and
 * the three Object slots pass through unchanged, and each Object slot is cast to whatever type
 * that target takes. The four constructors differ only in parameter order: the first fixes kind at
 * 3, and the others take kind from the caller.
 */
package unnamed;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import cu.android.chatapp.ui.components.VoiceRecordPanelKt;
import cu.android.chatapp.ui.conversation.GroupInviteCardKt;
import cu.android.chatapp.util.GroupInviteLink;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentContentLambda
implements Function2 {
    /**
     * Selects the target in invoke: 0 to 5 map to the switch cases, and any other value, negatives
     * included, falls through to VoiceRecordPanelKt.a.
     */
    public final int kind;
    /**
     * Its position in the forwarded argument list changes with kind: it is first for case 5 and
     * the fallback, second for cases 0 and 4, third for case 3 and fourth for cases 1 and 2.
     */
    public final long colorValue;
    // primary, secondary and modifier hold different argument types depending on kind
    public final Object primary;
    public final Object secondary;
    public final Object modifier;
    /**
     * Together with defaultBits this is forwarded just ahead of the composer in every branch, and
     * this class never reads or alters either value itself.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Used for kind 3 only: it stores the waveform list in secondary, to match the List cast that
     * case 3 applies, and the Modifier in modifier.
     */
    public ComponentContentLambda(Function0 onFinished, Modifier modifier, long textColor, List waveformData, int changed1, int changed2) {
        this.kind = 3;
        this.primary = onFinished;
        this.modifier = modifier;
        this.colorValue = textColor;
        this.secondary = waveformData;
        this.changedBits = changed1;
        this.defaultBits = changed2;
    }

    /**
     * The argument order suits case 0 (GroupInviteLink, colour, callback, Modifier) and case 4.
     * The stored types are not checked against kind, so a mismatch shows up as a
     * ClassCastException only when invoke runs.
     */
    public ComponentContentLambda(Object primary, long colorValue, Object secondary, Object modifier, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.colorValue = colorValue;
        this.secondary = secondary;
        this.modifier = modifier;
        this.changedBits = changed1;
        this.defaultBits = changed2;
    }

    /**
     * The order ImageVector or ImageBitmap, String, Modifier, colour fits cases 1 and 2, which
     * cast primary to those image types and secondary to String.
     */
    public ComponentContentLambda(Object primary, String secondary, Modifier modifier, long colorValue, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.changedBits = changed1;
        this.defaultBits = changed2;
    }

    /**
     * The leading long fits case 5 and the fallback, where the colour is the first forwarded
     * argument.
     */
    public ComponentContentLambda(long colorValue, Object primary, Object secondary, Object modifier, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.colorValue = colorValue;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.changedBits = changed1;
        this.defaultBits = changed2;
    }

    /**
     * Reads the slots into locals once, then casts composer to Composer and changed to Integer for
     * whichever target kind selects, and returns that target's result as is.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Object modifier = this.modifier;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                return GroupInviteCardKt.c((GroupInviteLink)primary, this.colorValue, (Function1)secondary, (Modifier)modifier, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return IconKt.c((ImageVector)primary, (String)secondary, (Modifier)modifier, this.colorValue, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
            case 2: {
                return IconKt.d((ImageBitmap)primary, (String)secondary, (Modifier)modifier, this.colorValue, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
            case 3: {
                return LoadingIndicatorKt.b((Function0)primary, (Modifier)modifier, this.colorValue, (List)secondary, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
            case 4: {
                return ModalBottomSheet_androidKt.c((Function0)primary, this.colorValue, (ModalBottomSheetProperties)secondary, (Function2)modifier, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
            case 5: {
                return TextFieldImplKt.d(this.colorValue, (TextStyle)primary, (Float)secondary, (Function2)modifier, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
        }
        // Reached for every kind outside 0 to 5. Here primary and secondary are both cast to
        // Function0.
        return VoiceRecordPanelKt.a(this.colorValue, (Function0)primary, (Function0)secondary, (Modifier)modifier, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
    }
}
