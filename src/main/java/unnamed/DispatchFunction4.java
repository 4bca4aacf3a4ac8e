/*
 * Single-argument callback that holds no captured state, only a kind number, and routes each call
 * to one of thirty bodies spread over app screens and library helpers. invoke casts its argument
 * to the type the chosen body expects and returns that body's result unchanged. Because the
 * instance stores nothing but kind, two instances with the same kind behave identically and can be
 * shared. The kind fixed at construction also fixes which argument type is legal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.datastore.DataStoreDelegateKt;
import androidx.paging.DataSource;
import androidx.work.Data;

import cu.android.chatapp.data.remote.webrtc.AudioRoute;
import cu.android.chatapp.domain.model.Participation;
import cu.android.chatapp.ui.components.ConnectionStatusBarKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$ReminderBubblesKt;
import cu.android.chatapp.ui.conversation.ConversationRow;
import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.conversation.ConversationTimelineKt;
import cu.android.chatapp.ui.models.ContactUiModel;
import cu.android.chatapp.ui.screens.auth.register.ComposableSingletons$RegisterScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.ComposableSingletons$VoiceCallScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListAction;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchFunction4 implements Function1 {

    // Selects which single-argument lambda body runs
    public final int kind;

    /**
     * Any int is accepted; values above 28 or below 0 all run the default body.
     */
    public DispatchFunction4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        // Every branch casts first, so an argument of the wrong type throws ClassCastException;
        // for example, kind 8 expects an Integer and fails on a String.
        switch (kind) {
            // Kinds 0 to 2 each expect a String and call separate RegisterScreen handlers.
            case 0:
                return ComposableSingletons$RegisterScreenKt.onTextInput((String) a);
            case 1:
                return ComposableSingletons$RegisterScreenKt.onOtherTextInput((String) a);
            case 2:
                return ComposableSingletons$RegisterScreenKt.onExtraTextInput((String) a);
            case 3:
                return ComposableSingletons$ReminderBubblesKt.onParticipationSelected((Participation) a);
            case 4:
                return ComposableSingletons$VoiceCallScreenKt.onAudioRouteSelected((AudioRoute) a);
            case 5:
                return ComposableSingletons$VoiceCallScreenKt.onAudioRouteSelectedPreview((AudioRoute) a);
            case 6:
                return ComposeInputMethodManager_androidKt.a((View) a);
            case 7:
                return ConnectionStatusBarKt.statusBarSemantics((SemanticsPropertyReceiver) a);
            case 8:
                return ConnectionStatusBarKt.initialOffset((Integer) a);
            case 9:
                return ConnectionStatusBarKt.targetOffset((Integer) a);
            case 10:
                return ContactDetailScreenKt.onContactTextChange((String) a);
            case 11:
                return ContactListScreenKt.onContactListAction((ContactListAction) a);
            // Kinds 12 and 13 give the key and the content type for the same ContactUiModel item,
            // just as 16 and 17 do for a ConversationRow.
            case 12:
                return ContactListScreenKt.contactItemKey((ContactUiModel) a);
            case 13:
                return ContactListScreenKt.contactItemType((ContactUiModel) a);
            case 14:
                return ContactListScreenKt.onSearchQueryChange((String) a);
            case 15:
                return ConversationRowRenderersKt.matchReplacement((MatchResult) a);
            case 16:
                return ConversationTimelineKt.rowKey((ConversationRow) a);
            case 17:
                return ConversationTimelineKt.rowContentType((ConversationRow) a);
            case 18:
                return ConversationTimelineKt.timelineSemantics((SemanticsPropertyReceiver) a);
            case 19:
                return CoreTextFieldKt.r((TextLayoutResult) a);
            case 20:
                return CoreTextFieldKt$CoreTextField$8$1$1$2.a((Placeable.PlacementScope) a);
            case 21:
                {
                    // Returns the element itself when it is a CoroutineDispatcher and null
                    // otherwise, so any other context element, or a null element, maps to null
                    // instead of throwing.
                    CoroutineContext.Element element = (CoroutineContext.Element) a;
                    return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
                }
            case 22:
                return Data.a((Map.Entry) a);
            case 23:
                // Kind 23 expects the nested DataSource.InvalidatedCallback type, not a list.
                return DataSource.e((DataSource.InvalidatedCallback) a);
            case 24:
                // Kinds 24 and 25 both take a Context and call different DataStoreDelegateKt
                // helpers.
                return DataStoreDelegateKt.b((Context) a);
            case 25:
                return DataStoreDelegateKt.a((Context) a);
            case 26:
                return DateInputKt.i((SemanticsPropertyReceiver) a);
            case 27:
                return DatePickerKt.X((SemanticsPropertyReceiver) a);
            case 28:
                return DatePickerKt.n0((SemanticsPropertyReceiver) a);
            // Kinds 26 to 28 and every unlisted value, negatives included, take a
            // SemanticsPropertyReceiver.
            default:
                return DatePickerKt.b0((SemanticsPropertyReceiver) a);
        }
    }
}
