/*
 * Stores four argument slots and a changed int so that one of thirteen composable calls can be
 * replayed with a fresh Composer and int. The variant, set by the caller, both picks the target
 * and fixes what each Object slot must hold. invoke casts the slots to that target's parameter
 * types and passes changed just before the Composer. Branches 0 to 11 are matched by value, and 12
 * or any other value falls through to the transfer row call.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import cu.android.chatapp.domain.model.PermissionItem;
import cu.android.chatapp.domain.model.User;
import cu.android.chatapp.ui.chat.mapper.TransferListRow;
import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.bar.SearchTopBarKt;
import cu.android.chatapp.ui.models.ChatUiModel;
import cu.android.chatapp.ui.screens.call.picker.CallActionSheetKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ScreenComposable implements Function2 {
    // Selects which composable is re-invoked with the captured arguments.
    public final int variant;
    /**
     * Typed as Object so one class can carry arguments for every target. The constructor does not
     * check them against variant, so a wrong pairing throws ClassCastException only when invoke
     * runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Forwarded as is by every branch except 7, which sets its lowest bit first.
     */
    public final int changed;

    /**
     * changed comes first and variant second, followed by the four slots in the order the targets
     * receive them.
     */
    public ScreenComposable(int changed, int variant, Object first, Object second, Object third, Object fourth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * composerArg must be a Composer. Outside branch 7, intArg must be a non-null Number, which is
     * narrowed with intValue().
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object intArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return AndroidMenu_androidKt.k((Modifier) this.first, (MutableTransitionState) this.second, (MutableState) this.third, (Function3) this.fourth, this.changed, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return BackdropScaffoldKt.u((Modifier) this.first, (Function2) this.second, (Function1) this.third, (Function4) this.fourth, this.changed, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return BasicTextContextMenuProviderKt.a((Modifier) this.first, (ProvidableCompositionLocal) this.second, (Function5) this.third, (Function2) this.fourth, this.changed, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return CallActionSheetKt.recomposeCallActionSheet((User) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, this.changed, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                // The callback slots differ by target: here the third slot is a Function1 while
                // the second and fourth are Function0, so swapping them breaks the casts.
                return ChatListScreenKt.recomposeChatListItem((ChatUiModel) this.first, (Function0) this.second, (Function1) this.third, (Function0) this.fourth, this.changed, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                // Here the first slot is itself the ComposableLambdaImpl, and the other three
                // slots are passed on without any cast.
                return ComposableLambdaImpl.j((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.changed, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                // Branches 6 and 11 check only that the first slot is a List, not what it holds,
                // because generic types are erased at run time.
                return GlobalSearchOverlayKt.recomposeResultList((List) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, this.changed, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                // This branch ignores intArg. Instead it sets bit 0 of the stored int and passes
                // the result through RecomposeScopeImplKt.updateChangedFlags; for example, 6
                // becomes 7 and 7 stays 7. first must be a Boolean object, while second goes
                // through uncast.
                LifecycleEffectKt.c((Boolean) this.first, this.second, (LifecycleOwner) this.third, (Function1) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // The effect call's own result is dropped and Unit.INSTANCE is returned in its
                // place, unlike every other branch, which returns its target's result.
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return MediaSettingsScreenKt.recomposeSettingsRow((ImageVector) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, this.changed, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return PermissionManagerScreenKt.recomposePermissionItem((PermissionItem) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, this.changed, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return SearchTopBarKt.recomposeSearchTopBar((String) this.first, (Function1) this.second, (Function0) this.third, (Function0) this.fourth, this.changed, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return TransferListScreenKt.recomposeTransferList((List) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, this.changed, composer, intValue);
            }
            // Reached for variant 12 and for any value outside 0 to 11, negatives included.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return TransferListScreenKt.recomposeTransferRow((TransferListRow) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, this.changed, composer, intValue);
            }
        }
    }
}
