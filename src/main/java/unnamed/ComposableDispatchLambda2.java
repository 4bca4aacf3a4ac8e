/*
 * Replays one of six composable calls from stored arguments: an attachment menu item and an audio
 * route row from the app, plus functions of BoxWithConstraintsKt, DatePickerKt,
 * SegmentedButtonDefaults and TimePickerKt. Each constructor has distinct parameter types and sets
 * kind itself, so an instance's kind and field types always agree. invoke casts the three Object
 * fields back and passes the caller's Composer and Integer last.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.data.remote.webrtc.AudioRoute;
import cu.android.chatapp.ui.components.AttachmentMenuKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda shared by several composables; {@code kind} selects the
 * call made by {@link #invoke}.
 */
public final class ComposableDispatchLambda2 implements Function2<Object, Object, Object> {
    /**
     * The six constructors set 0 to 5; kind 5 reaches the default branch.
     */
    public final int kind;
    /**
     * An ImageVector for kind 0, a SegmentedButtonDefaults for 3, an AudioRoute for 5, and a
     * Modifier for kinds 1, 2 and 4.
     */
    public final Object capturedA;
    public final boolean capturedFlag;
    /**
     * A String for kind 0, an Alignment for 1, a Function2 for 2 and 3, an AnalogTimePickerState
     * for 4, and a Modifier for 5.
     */
    public final Object capturedB;
    /**
     * A Function0 for kinds 0, 2 and 5, a Function3 for 1, a Function2 for 3, and a FocusManager
     * for 4.
     */
    public final Object capturedC;
    /**
     * Both ints pass through untouched; only their position in the argument list changes, as in
     * the kind 4 branch.
     */
    public final int callSlot1;
    public final int callSlot2;

    /**
     * Kind 3 keeps the SegmentedButtonDefaults receiver in capturedA, so invoke can pass it as the
     * first argument of the static call.
     */
    public ComposableDispatchLambda2(SegmentedButtonDefaults capturedA, boolean capturedFlag,
                                      Function2 capturedB, Function2 capturedC,
                                      int callSlot1, int callSlot2) {
        this.kind = 3;
        this.capturedA = capturedA;
        this.capturedFlag = capturedFlag;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object p0, Object p1) {
        // Every branch casts p0 to Composer and p1 to Integer and passes them as the last two
        // arguments.
        switch (kind) {
            case 0:
                return AttachmentMenuKt.restartAttachmentMenuItem(
                        (ImageVector) capturedA,
                        (String) capturedB,
                        (Function0) capturedC,
                        capturedFlag,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 1:
                return BoxWithConstraintsKt.b(
                        (Modifier) capturedA,
                        (Alignment) capturedB,
                        capturedFlag,
                        (Function3) capturedC,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 2:
                // Kind 2 reads capturedC first: the Function0 comes before the flag and the
                // Modifier, matching the kind 2 constructor's parameter order.
                return DatePickerKt.K(
                        (Function0) capturedC,
                        capturedFlag,
                        (Modifier) capturedA,
                        (Function2) capturedB,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 3:
                return SegmentedButtonDefaults.a(
                        (SegmentedButtonDefaults) capturedA,
                        capturedFlag,
                        (Function2) capturedB,
                        (Function2) capturedC,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            case 4:
                // Here callSlot1 sits between the time picker state and the flag, and callSlot2
                // comes after the FocusManager, unlike the other branches.
                return TimePickerKt.l(
                        (Modifier) capturedA,
                        (AnalogTimePickerState) capturedB,
                        callSlot1,
                        capturedFlag,
                        (FocusManager) capturedC,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
            default:
                // The Function0 in capturedC is passed before the Modifier in capturedB.
                return VoiceCallScreenKt.restartAudioRouteRow(
                        (AudioRoute) capturedA,
                        capturedFlag,
                        (Function0) capturedC,
                        (Modifier) capturedB,
                        callSlot1,
                        callSlot2,
                        (Composer) p0,
                        (Integer) p1);
        }
    }

    /**
     * Sets kind to 4 and takes its ints split around the flag, mirroring the TimePickerKt argument
     * list.
     */
    public ComposableDispatchLambda2(Modifier capturedA, AnalogTimePickerState capturedB,
                                      int callSlot1, boolean capturedFlag,
                                      FocusManager capturedC, int callSlot2) {
        this.kind = 4;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.callSlot1 = callSlot1;
        this.capturedFlag = capturedFlag;
        this.capturedC = capturedC;
        this.callSlot2 = callSlot2;
    }

    /**
     * Sets kind to 1 for the BoxWithConstraintsKt call.
     */
    public ComposableDispatchLambda2(Modifier capturedA, Alignment capturedB,
                                      boolean capturedFlag, Function3 capturedC,
                                      int callSlot1, int callSlot2) {
        this.kind = 1;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedFlag = capturedFlag;
        this.capturedC = capturedC;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }

    /**
     * Sets kind to 0, storing the ImageVector, String and Function0 that restartAttachmentMenuItem
     * receives, in that order.
     */
    public ComposableDispatchLambda2(ImageVector capturedA, String capturedB,
                                      Function0 capturedC, boolean capturedFlag,
                                      int callSlot1, int callSlot2) {
        this.kind = 0;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.capturedFlag = capturedFlag;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }

    /**
     * Sets kind to 5; the Modifier is the last object parameter but goes into capturedB.
     */
    public ComposableDispatchLambda2(AudioRoute capturedA, boolean capturedFlag,
                                      Function0 capturedC, Modifier capturedB,
                                      int callSlot1, int callSlot2) {
        this.kind = 5;
        this.capturedA = capturedA;
        this.capturedFlag = capturedFlag;
        this.capturedC = capturedC;
        this.capturedB = capturedB;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }

    /**
     * Sets kind to 2 with the Function0 first, which invoke also passes first.
     */
    public ComposableDispatchLambda2(Function0 capturedC, boolean capturedFlag,
                                      Modifier capturedA, Function2 capturedB,
                                      int callSlot1, int callSlot2) {
        this.kind = 2;
        this.capturedC = capturedC;
        this.capturedFlag = capturedFlag;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.callSlot1 = callSlot1;
        this.callSlot2 = callSlot2;
    }
}
