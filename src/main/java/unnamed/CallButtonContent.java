/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an int. The constructor used fixes the selector: the participant-tile constructor
 * sets 0 and the transfer-button constructor sets 1, so invoke casts subject and companion back to
 * the types that constructor stored. The three flags, modifier, changed and defaultMask reach both
 * targets unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.domain.model.GroupParticipant;
import cu.android.chatapp.ui.components.TransferButtonKt;
import cu.android.chatapp.ui.components.TransferUiState;
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRouteKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallButtonContent implements Function2 {
    public final int selector;
    /**
     * Holds a GroupParticipant when selector is 0 and a TransferUiState when selector is 1.
     */
    public final Object subject;
    /**
     * Holds a String for selector 0 and a Function1 for selector 1. The casts in invoke rely on
     * this pairing with subject.
     */
    public final Object companion;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    public CallButtonContent(GroupParticipant groupParticipant, String str, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Modifier modifier, int changed, int defaultMask) {
        this.selector = 0;
        this.subject = groupParticipant;
        this.companion = str;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    public CallButtonContent(TransferUiState transferUiState, Function1 function1, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int changed, int defaultMask) {
        this.selector = 1;
        this.subject = transferUiState;
        this.companion = function1;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The default branch can only mean selector 1 here, because the two constructors assign
        // nothing else.
        switch (this.selector) {
            case 0:
                return GroupVoiceVideoCallRouteKt.drawParticipantTile((GroupParticipant) this.subject, (String) this.companion, this.firstFlag, this.secondFlag, this.thirdFlag, this.modifier, this.changed, this.defaultMask, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return TransferButtonKt.transferButtonContent((TransferUiState) this.subject, (Function1) this.companion, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, this.changed, this.defaultMask, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
