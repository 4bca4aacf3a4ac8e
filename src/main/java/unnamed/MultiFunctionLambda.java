/*
 * Collects thirty unrelated one-argument functions into a single Function1 whose only state is an
 * integer id. invoke casts its argument to the type the chosen target expects and returns that
 * target's result unchanged. The targets span chat list helpers, chat repository device helpers,
 * semantics and chip functions from two Compose libraries, a clickable text helper, and input
 * handlers on several screens. Ids 0 to 28 each map to one target; every other value, including 29
 * and any negative id, falls through to the register-screen handler.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.material.ChipKt;
import androidx.compose.material3.internal.ChildParentSemanticsKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import cu.android.chatapp.data.remote.xmpp.omemo.UntrustedOmemoDevice;
import cu.android.chatapp.data.repository.ChatRepositoryImpl;
import cu.android.chatapp.ui.components.ComposableSingletons$MessageInputBarKt;
import cu.android.chatapp.ui.components.ComposableSingletons$OtpBoxesKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$InChatSearchBarKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$MainBottomBarKt;
import cu.android.chatapp.ui.conversation.InChatSearchFilter;
import cu.android.chatapp.ui.models.ChatAction;
import cu.android.chatapp.ui.models.ChatUiModel;
import cu.android.chatapp.ui.screens.auth.completeProfile.ComposableSingletons$CompleteProfileScreenKt;
import cu.android.chatapp.ui.screens.auth.register.ComposableSingletons$RegisterScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.group.chat.ComposableSingletons$GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.create.ComposableSingletons$CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.chats.ChatSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ComposableSingletons$ProfileScreenKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jivesoftware.smackx.omemo.internal.OmemoDevice;

public final class MultiFunctionLambda implements Function1 {
    // Selects which single-argument function invoke() forwards to.
    public final int classId;

    /**
     * No other state is captured, so two instances with the same id behave the same and one
     * instance can be reused freely.
     */
    public MultiFunctionLambda(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Each branch casts p1 to its target's parameter type; a wrong type throws
        // ClassCastException, while null passes the cast and reaches the target.
        switch (this.classId) {
            case 0:
                return ChatListScreenKt.chatItemKey((ChatUiModel) p1);
            case 1:
                return ChatListScreenKt.chatItemType((ChatUiModel) p1);
            case 2:
                return ChatListScreenKt.onChatSearchChange((String) p1);
            case 3:
                return ChatRepositoryImpl.untrustedDeviceFingerprint((UntrustedOmemoDevice) p1);
            case 4:
                // Takes a raw Map.Entry, so the types of its key and value are not checked at this
                // point.
                return ChatRepositoryImpl.deviceFromEntry((Map.Entry) p1);
            case 5:
                return ChatRepositoryImpl.deviceLabel((OmemoDevice) p1);
            case 6:
                return ChatRepositoryImpl.untrustedDeviceLabel((UntrustedOmemoDevice) p1);
            case 7:
                return ChatSettingsScreenKt.chatSettingsItems((LazyListScope) p1);
            case 8:
                // Cases 8 to 13 all take a semantics receiver or node except 9, which takes a
                // TraversableNode.
                return ChildParentSemanticsKt.a((SemanticsPropertyReceiver) p1);
            case 9:
                return ChildSemanticsNode.b((TraversableNode) p1);
            case 10:
                // Cases 10 and 13 use the ChipKt imported at the top from
                // androidx.compose.material.
                return ChipKt.f((SemanticsPropertyReceiver) p1);
            case 11:
                // Cases 11 and 12 spell out androidx.compose.material3.ChipKt because the material
                // ChipKt already holds the simple name.
                return androidx.compose.material3.ChipKt.e((SemanticsPropertyReceiver) p1);
            case 12:
                return androidx.compose.material3.ChipKt.G((SemanticsPropertyReceiver) p1);
            case 13:
                return ChipKt.j((SemanticsPropertyReceiver) p1);
            case 14:
                // Returns whatever ClickableTextKt.a yields for the given text layout.
                return ClickableTextKt.a((TextLayoutResult) p1);
            case 15:
                // Cases 15 to 18 all take a String and differ only in which profile field handler
                // receives it.
                return ComposableSingletons$CompleteProfileScreenKt.onNameInput((String) p1);
            case 16:
                return ComposableSingletons$CompleteProfileScreenKt.onAboutInput((String) p1);
            case 17:
                return ComposableSingletons$CompleteProfileScreenKt.onEmailInput((String) p1);
            case 18:
                return ComposableSingletons$CompleteProfileScreenKt.onPhoneInput((String) p1);
            case 19:
                return ComposableSingletons$CreateGroupScreenKt.onGroupNameChange((String) p1);
            case 20:
                return ComposableSingletons$GroupChatScreenKt.onGroupChatAction((ChatAction) p1);
            case 21:
                return ComposableSingletons$InChatSearchBarKt.onSearchQueryChange((String) p1);
            case 22:
                return ComposableSingletons$InChatSearchBarKt.onSearchFilterChange((InChatSearchFilter) p1);
            case 23:
                // p1 is passed uncast, so an object of any type reaches onTabSelected.
                return ComposableSingletons$MainBottomBarKt.onTabSelected(p1);
            case 24:
                return ComposableSingletons$MessageInputBarKt.onInputAction((ChatAction) p1);
            case 25:
                // Cases 25 and 26 both take a String; only the id decides whether the change or
                // the completion handler runs.
                return ComposableSingletons$OtpBoxesKt.onOtpChange((String) p1);
            case 26:
                return ComposableSingletons$OtpBoxesKt.onOtpComplete((String) p1);
            case 27:
                return ComposableSingletons$ProfileScreenKt.onProfileNameChange((String) p1);
            case 28:
                return ComposableSingletons$ProfileScreenKt.onProfileAboutChange((String) p1);
            // Reached for id 29 and for every value outside 0 to 28.
            default:
                return ComposableSingletons$RegisterScreenKt.onRegisterInputChange((String) p1);
        }
    }
}
