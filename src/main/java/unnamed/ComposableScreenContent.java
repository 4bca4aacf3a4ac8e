/*
 * Bundles four captured values and an integer selector into a Function2 that Compose calls with a
 * Composer and an Integer change mask. invoke switches on the selector, casts the four stored
 * objects back to the types its target expects, and forwards them with the composer and mask to
 * one of thirteen composable helpers from Material 3, foundation or the app's screens. The fields
 * are final, so every call uses the same selector and values. Whatever the helper returns is
 * handed back unchanged.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.RichTooltipColors;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;

import cu.android.chatapp.ui.components.avatar.AvatarCropDialogKt;
import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListViewModel;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenContent implements Function2 {

    // Fields
    public final int selector;
    /**
     * The four slots are untyped, and each selector gives them its own meaning. The constructor
     * call and the matching case in invoke must agree on which value sits in which slot, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;
    public final Object callback;

    // Constructors
    public ComposableScreenContent(MutableState mutableState, TextFieldLabelPosition textFieldLabelPos, PaddingValues padding, Function2 content) {
        // This overload always builds selector 10 and stores each argument in the slot that case
        // 10 reads it from.
        this.selector = 10;
        this.tertiary = mutableState;
        this.primary = textFieldLabelPos;
        this.secondary = padding;
        this.callback = content;
    }

    /**
     * Taking a MutableState as the second parameter keeps this overload apart from the next one.
     * That state goes to tertiary, which is where cases 0, 4, 5, 6 and the default branch read a
     * MutableState.
     */
    public ComposableScreenContent(Object primaryObj, MutableState tertiaryState, Object secondaryObj, Object callbackObj, int sel) {
        this.selector = sel;
        this.primary = primaryObj;
        this.tertiary = tertiaryState;
        this.secondary = secondaryObj;
        this.callback = callbackObj;
    }

    /**
     * Arguments go to primary, secondary, tertiary and callback in the order given, unlike the
     * overload above, where the second argument lands in tertiary.
     */
    public ComposableScreenContent(Object primaryObj, Object secondaryObj, Object tertiaryObj, Object callbackObj, int sel) {
        this.selector = sel;
        this.primary = primaryObj;
        this.secondary = secondaryObj;
        this.tertiary = tertiaryObj;
        this.callback = callbackObj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object param1, Object param2) {
        // Every branch reads param1 as the Composer and unboxes param2 as the int mask, so a null
        // param2 throws NullPointerException. A selector of 12 or above, or a negative one, falls
        // to the default branch.
        switch (this.selector) {
            case 0: {
                // This branch passes the slots in stored order, primary, secondary, tertiary,
                // callback, and needs a Function3 in callback.
                Modifier modifier = (Modifier) this.primary;
                MutableTransitionState transitionState = (MutableTransitionState) this.secondary;
                MutableState mutableState = (MutableState) this.tertiary;
                Function3 content = (Function3) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return AndroidMenu_androidKt.g(modifier, transitionState, mutableState, content, composer, changed);
            }

            case 1: {
                // Casting null to String succeeds, so a null message in secondary reaches the
                // helper as null.
                Function2 content = (Function2) this.primary;
                String messageText = (String) this.secondary;
                Function0 onConfirm = (Function0) this.tertiary;
                Function0 onDismiss = (Function0) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return AppAlertDialogKt.i(content, messageText, onConfirm, onDismiss, composer, changed);
            }

            case 2: {
                Modifier dialogModifier = (Modifier) this.primary;
                // Here callback must hold a Function1, not the Function2 that several other cases
                // keep there.
                ImageBitmap imageBitmap = (ImageBitmap) this.secondary;
                Function0 onConfirmAction = (Function0) this.tertiary;
                Function1 onCropAction = (Function1) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return AvatarCropDialogKt.f(dialogModifier, imageBitmap, onConfirmAction, onCropAction, composer, changed);
            }

            case 3: {
                // The Modifier in primary is passed first, followed by the three State values from
                // secondary, tertiary and callback in that order.
                Modifier maxWidth = (Modifier) this.primary;
                State minWidth = (State) this.secondary;
                State maxHeight = (State) this.tertiary;
                State minHeight = (State) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return BasicEdgeToEdgeDialog_androidKt.a(maxWidth, minWidth, maxHeight, minHeight, composer, changed);
            }

            case 4: {
                Modifier transition = (Modifier) this.primary;
                // The helper receives tertiary before secondary, so the MutableState must have
                // been stored in tertiary, as the MutableState overload does.
                MutableState contextMenuState = (MutableState) this.tertiary;
                Function2 parentContext = (Function2) this.secondary;
                BasicTextContextMenuProvider contextMenuProvider = (BasicTextContextMenuProvider) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return BasicTextContextMenuProviderKt.e(transition, contextMenuState, parentContext, contextMenuProvider, composer, changed);
            }

            case 5: {
                // Both primary and callback hold a Function0. If they are swapped at construction,
                // the code still compiles and runs, but the two functions reach the helper in the
                // wrong positions.
                Function0 onContactClick = (Function0) this.primary;
                ContactListViewModel viewModel = (ContactListViewModel) this.secondary;
                MutableState isLoadingState = (MutableState) this.tertiary;
                Function0 onRetry = (Function0) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return ContactListScreenKt.w(onContactClick, viewModel, isLoadingState, onRetry, composer, changed);
            }

            case 6: {
                // The helper receives primary, tertiary, secondary, callback in that order,
                // whatever order the locals are read in.
                MutableState expandState = (MutableState) this.tertiary;
                FloatingActionButtonMenuScope menuScope = (FloatingActionButtonMenuScope) this.primary;
                Function2 overlay = (Function2) this.callback;
                Function2 fab = (Function2) this.secondary;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return FloatingActionButtonMenuKt.t(menuScope, expandState, fab, overlay, composer, changed);
            }

            case 7: {
                Function0 onNavigateBack = (Function0) this.primary;
                ForwardPickerViewModel viewModel = (ForwardPickerViewModel) this.secondary;
                // tertiary is cast to the raw List type, so the element type is not checked here.
                List targets = (List) this.tertiary;
                State messages = (State) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return ForwardPickerScreenKt.g(onNavigateBack, viewModel, targets, messages, composer, changed);
            }

            case 8: {
                // primary must be a RowScope. The other three slots all hold Function2 values, so
                // only their positions keep them apart.
                RowScope scope = (RowScope) this.primary;
                Function2 colors = (Function2) this.secondary;
                Function2 shape = (Function2) this.tertiary;
                Function2 content = (Function2) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return MenuKt.g(scope, colors, shape, content, composer, changed);
            }

            case 9: {
                // The locals are read in a different order, but the call passes primary,
                // secondary, tertiary, callback, so both primary and tertiary must hold a Shape.
                Shape shapeWrapper = (Shape) this.tertiary;
                SearchBarColors colorsWrapper = (SearchBarColors) this.secondary;
                Shape dropShadow = (Shape) this.primary;
                Function2 shadow = (Function2) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return SearchBarKt.v(dropShadow, colorsWrapper, shapeWrapper, shadow, composer, changed);
            }

            case 10: {
                // The call passes tertiary, primary, secondary, callback, which is the order the
                // dedicated four-argument constructor takes its parameters in.
                MutableState label = (MutableState) this.tertiary;
                TextFieldLabelPosition labelPos = (TextFieldLabelPosition) this.primary;
                PaddingValues padding = (PaddingValues) this.secondary;
                Function2 content = (Function2) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return TextFieldImplKt.i(label, labelPos, padding, content, composer, changed);
            }

            case 11: {
                // tertiary is the only slot here with a non-function type, RichTooltipColors; the
                // other three hold Function2 values.
                Function2 action = (Function2) this.primary;
                Function2 tooltip = (Function2) this.secondary;
                RichTooltipColors tooltipColors = (RichTooltipColors) this.tertiary;
                Function2 tooltipShape = (Function2) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return TooltipKt.l(action, tooltip, tooltipColors, tooltipShape, composer, changed);
            }

            default: {
                // Any selector without its own case runs here. It passes primary, tertiary,
                // secondary, callback, expecting a DatePickerState first and then three
                // MutableState values.
                DatePickerState state = (DatePickerState) this.primary;
                MutableState year = (MutableState) this.tertiary;
                MutableState month = (MutableState) this.secondary;
                MutableState day = (MutableState) this.callback;
                Composer composer = (Composer) param1;
                int changed = ((Integer) param2).intValue();
                return VerifyScreenKt.C(state, year, month, day, composer, changed);
            }
        }
    }
}
