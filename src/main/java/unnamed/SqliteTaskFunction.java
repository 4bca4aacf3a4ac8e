/*
 * Pairs two captured objects with a variant number. When invoked with one argument, it forwards
 * the pair plus that argument to the static helper the variant selects. Targets include DAO
 * implementation classes that take a SQLiteConnection, Compose runtime and layout helpers, a
 * paging adapter helper and app screen callbacks. Only the constructor's three values are stored,
 * so one instance can be invoked many times with the same captured pair. The variant alone decides
 * how first, second and the argument are cast.
 */
package unnamed;

import android.hardware.input.InputManager;

import androidx.collection.MutableScatterSet;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.MutableWindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.PrecisionPointer_androidKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operations;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;

import cu.android.chatapp.data.local.dao.OmemoStoreDao_Impl;
import cu.android.chatapp.data.local.dao.PollDao_Impl;
import cu.android.chatapp.data.local.dao.ReminderDao_Impl;
import cu.android.chatapp.data.local.dao.ReminderParticipantDao_Impl;
import cu.android.chatapp.data.local.entity.PollEntity;
import cu.android.chatapp.data.local.entity.PollParticipantEntity;
import cu.android.chatapp.data.local.entity.PollVoteEntity;
import cu.android.chatapp.data.local.entity.ReminderEntity;
import cu.android.chatapp.data.local.entity.ReminderParticipantEntity;
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceListEntity;
import cu.android.chatapp.data.local.entity.omemo.OmemoKeyEntity;
import cu.android.chatapp.data.local.entity.omemo.OmemoMetadataEntity;
import cu.android.chatapp.data.local.entity.omemo.OmemoSessionEntity;
import cu.android.chatapp.data.local.entity.omemo.OmemoTrustEntity;
import cu.android.chatapp.domain.model.Participation;
import cu.android.chatapp.domain.model.PollVote;
import cu.android.chatapp.ui.conversation.PollBubblesKt;
import cu.android.chatapp.ui.conversation.PollRow;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;
import cu.android.chatapp.ui.conversation.ReminderRow;
import cu.android.chatapp.ui.models.ChatAction;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SqliteTaskFunction implements Function1 {
    /**
     * Values 0 to 28 each pick their own branch; any other number, negative or above 28, falls to
     * the SelectionContainerKt default.
     */
    public final int variant;
    /**
     * Held as Object so one class can serve every variant. The real type is fixed only by the cast
     * in the chosen branch, and a wrong type surfaces as ClassCastException at invoke time, not at
     * construction.
     */
    public final Object first;
    public final Object second;

    public SqliteTaskFunction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variants 0 to 4 share one shape: first is the OmemoStoreDao_Impl, second is the
            // entity that helper takes, and the argument must be a SQLiteConnection.
            case 0:
                return OmemoStoreDao_Impl.b((OmemoStoreDao_Impl) this.first, (OmemoKeyEntity) this.second, (SQLiteConnection) obj);
            case 1:
                return OmemoStoreDao_Impl.m((OmemoStoreDao_Impl) this.first, (OmemoDeviceListEntity) this.second, (SQLiteConnection) obj);
            case 2:
                return OmemoStoreDao_Impl.v((OmemoStoreDao_Impl) this.first, (OmemoTrustEntity) this.second, (SQLiteConnection) obj);
            case 3:
                return OmemoStoreDao_Impl.u((OmemoStoreDao_Impl) this.first, (OmemoMetadataEntity) this.second, (SQLiteConnection) obj);
            case 4:
                return OmemoStoreDao_Impl.j((OmemoStoreDao_Impl) this.first, (OmemoSessionEntity) this.second, (SQLiteConnection) obj);
            // Variants 5 and 6 target two Operations classes from different packages and pass the
            // argument through uncast, so an object of any type reaches the helper.
            case 5:
                return Operations.a((Operations) this.first, (String) this.second, obj);
            case 6:
                return androidx.compose.runtime.composer.gapbuffer.changelist.Operations.a((androidx.compose.runtime.composer.gapbuffer.changelist.Operations) this.first, (String) this.second, obj);
            case 7:
                // Here second is a List and the argument a Placeable.PlacementScope.
                return PagerMeasureKt.c((MutableState) this.first, (List) this.second, (Placeable.PlacementScope) obj);
            case 8:
                // Both captured values are LoadStateAdapter instances, and the argument is a
                // CombinedLoadStates.
                return PagingDataAdapter.a((LoadStateAdapter) this.first, (LoadStateAdapter) this.second, (CombinedLoadStates) obj);
            case 9:
                return PollBubblesKt.f((Function2) this.first, (PollRow) this.second, (String) obj);
            // Variants 10 to 13 target PollDao_Impl with a SQLiteConnection argument; variant 12
            // captures a List where the others capture a single entity.
            case 10:
                return PollDao_Impl.h((PollDao_Impl) this.first, (PollParticipantEntity) this.second, (SQLiteConnection) obj);
            case 11:
                return PollDao_Impl.b((PollDao_Impl) this.first, (PollEntity) this.second, (SQLiteConnection) obj);
            case 12:
                return PollDao_Impl.l((PollDao_Impl) this.first, (List) this.second, (SQLiteConnection) obj);
            case 13:
                return PollDao_Impl.p((PollDao_Impl) this.first, (PollVoteEntity) this.second, (SQLiteConnection) obj);
            case 14:
                // The captured pair is a String and a State, and the argument is a PollVote rather
                // than a connection.
                return PollDetailScreenKt.h((String) this.first, (State) this.second, (PollVote) obj);
            case 15:
                return PrecisionPointer_androidKt.a((InputManager) this.first, (MutableState) this.second, (DisposableEffectScope) obj);
            case 16:
                return PreferenceDao_Impl.c((PreferenceDao_Impl) this.first, (Preference) this.second, (SQLiteConnection) obj);
            case 17:
                return PrivacyScreenKt.i((PrivacyViewModel) this.first, (MutableState) this.second, (String) obj);
            case 18:
                // Variants 18 and 19 both call into PrivateChatScreenKt, but the view model is
                // second in 18 and first in 19, so the constructor order must follow the variant.
                return PrivateChatScreenKt.X((CoroutineScope) this.first, (PrivateChatViewModel) this.second, (LifecycleResumePauseEffectScope) obj);
            case 19:
                return PrivateChatScreenKt.r((PrivateChatViewModel) this.first, (Function1) this.second, (ChatAction) obj);
            case 20:
                // Both the captured second value and the argument are Throwables, so this variant
                // has to be invoked with a Throwable.
                return Recomposer.f((Recomposer) this.first, (Throwable) this.second, (Throwable) obj);
            case 21:
                // The argument is passed uncast, as in variants 5 and 6.
                return Recomposer.b((ControlledComposition) this.first, (MutableScatterSet) this.second, obj);
            case 22:
                return ReminderBubblesKt.e((Function2) this.first, (ReminderRow) this.second, (Participation) obj);
            case 23:
                return ReminderDao_Impl.i((ReminderDao_Impl) this.first, (ReminderEntity) this.second, (SQLiteConnection) obj);
            case 24:
                // Unlike every other DAO branch, the String is first and the DAO second here, so
                // this variant's constructor arguments go in the reverse order.
                return ReminderParticipantDao_Impl.a((String) this.first, (ReminderParticipantDao_Impl) this.second, (SQLiteConnection) obj);
            case 25:
                return ReminderParticipantDao_Impl.b((ReminderParticipantDao_Impl) this.first, (ReminderParticipantEntity) this.second, (SQLiteConnection) obj);
            case 26:
                return ScaffoldKt.c((MutableWindowInsets) this.first, (WindowInsets) this.second, (WindowInsets) obj);
            case 27:
                return SearchBarDefaults.x((Function1) this.first, (String) this.second, (KeyboardActionScope) obj);
            case 28:
                // The helper here is an instance method on SearchBarState's companion, reached
                // through the Companion field, rather than a static call.
                SearchBarState.Companion companion = SearchBarState.Companion;
                return companion.d((AnimationSpec) this.first, (AnimationSpec) this.second, (List) obj);
            default:
                // Default branch: the captured values are a CoroutineScope and a Clipboard, and
                // the argument is an AnnotatedString.
                return SelectionContainerKt.l((CoroutineScope) this.first, (Clipboard) this.second, (AnnotatedString) obj);
        }
    }
}
