/*
 * Stores the arguments of one composable call so Compose can run that call again. When invoked
 * with a Composer and a flag word, it forwards the four stored objects, the changed mask and the
 * default mask to the function that variant picks. The five constructors differ only in parameter
 * order and declared types, and each writes the same seven fields, so the caller decides which
 * value lands in first, second, third and fourth. Every case casts these slots to its own target's
 * types, so the constructor used and the variant passed must agree or invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.PopupPositionProvider;

import com.mohamedrejeb.richeditor.model.RichTextState;

import cu.android.chatapp.ui.components.AppLogoKt;
import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.components.SettingsScaffoldKt;
import cu.android.chatapp.ui.components.avatar.AvatarCropDialogKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.conversation.MessageReplyChromeKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintViewModel;
import cu.android.chatapp.ui.screens.group.call.GroupCallViewModel;
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRouteKt;
import cu.android.chatapp.ui.screens.media.ImageFullscreenScreenKt;
import cu.android.chatapp.ui.screens.poll.CreatePollScreenKt;
import cu.android.chatapp.ui.screens.poll.PollViewModel;
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;
import cu.android.chatapp.ui.screens.reminder.CreateReminderViewModel;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsViewModel;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Recomposition callback that holds four captured arguments plus the changed and default masks,
 * and restarts one of several composables, chosen by {@code variant}.
 */
public final class ComposableScreenWrapper implements Function2 {
    /**
     * Index into the switch in invoke: 0 to 21 pick a named case, and anything else reaches the
     * SettingsScaffold default.
     */
    public final int variant;
    /**
     * The four slots are untyped and their meaning depends on variant; for example, first is cast
     * to a String for case 0 but to an ImageBitmap for case 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Forwarded unchanged to every target, placed just before defaultMask; invoke never alters
     * either mask.
     */
    public final int changed;
    /**
     * Kept apart from the flag word that invoke receives, which is passed after the composer
     * rather than with the stored masks.
     */
    public final int defaultMask;

    // The trailing flag only selects this overload, which takes the fourth argument in second place.
    public ComposableScreenWrapper(Object first, Object fourth, Object second, Object third, int changed, int defaultMask, int variant, boolean orderFlag) {
        // The slot order first, fourth, second, third matches the targets of cases 3, 4, 6, 9, 10
        // and 11, so callers pass arguments in the target's own order.
        this.variant = variant;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Suits targets ordered second, third, first, fourth, as in cases 7 and 17: a painter or
     * state, then a color producer or lambda, then a String, then a Modifier.
     */
    public ComposableScreenWrapper(Object second, Object third, String first, Modifier fourth, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Takes the fourth slot first, matching targets whose leading argument comes from that slot,
     * as in cases 0, 5, 12 to 15 and 19 to 21.
     */
    public ComposableScreenWrapper(Object fourth, Object first, Object second, Object third, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Straight slot order for targets that end in a Modifier, as in cases 1, 8, 16 and 18; the
     * declared types only constrain the caller, since invoke casts again.
     */
    public ComposableScreenWrapper(Object first, Object second, Object third, Modifier fourth, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Ordered first, second, fourth, third to match cases 2 and the default, whose targets take
     * the Modifier before the trailing function.
     */
    public ComposableScreenWrapper(Object first, Function0 second, Modifier fourth, Function third, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * The slots are copied to locals and the arguments converted before the switch, so a null or
     * non-Integer flag argument throws before any target runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // Each case casts the slots in its target's parameter order, not slot order; for example,
        // case 0 passes fourth as the Modifier ahead of first as the String.
        switch (variant) {
            case 0:
                return AppLogoKt.recomposeAppLogo((Modifier) fourth, (String) first, (List) second, (TextStyle) third, this.changed, this.defaultMask, composer, intValue);
            case 1:
                return AvatarCropDialogKt.recomposeAvatarCropDialog((ImageBitmap) first, (Function1) second, (Function0) third, (Modifier) fourth, this.changed, this.defaultMask, composer, intValue);
            case 2:
                return ContextMenuUiKt.b((PopupPositionProvider) first, (Function0) second, (Modifier) fourth, (Function1) third, this.changed, this.defaultMask, composer, intValue);
            case 3:
                return CreatePollScreenKt.CreatePollScreen$lambda$1((String) first, (Function0) fourth, (Function0) second, (PollViewModel) third, this.changed, this.defaultMask, composer, intValue);
            case 4:
                return CreateReminderScreenKt.CreateReminderScreen$lambda$1((String) first, (Function0) fourth, (Function0) second, (CreateReminderViewModel) third, this.changed, this.defaultMask, composer, intValue);
            case 5:
                return FingerprintScreenKt.FingerprintScreen$lambda$3((Modifier) fourth, (String) first, (Function0) second, (FingerprintViewModel) third, this.changed, this.defaultMask, composer, intValue);
            case 6:
                return GroupVoiceVideoCallRouteKt.GroupVoiceVideoCallRoute$lambda$1((String) first, (Function0) fourth, (Function0) second, (GroupCallViewModel) third, this.changed, this.defaultMask, composer, intValue);
            case 7:
                return IconKt.h((Painter) second, (ColorProducer) third, (String) first, (Modifier) fourth, this.changed, this.defaultMask, composer, intValue);
            case 8:
                return ImageFullscreenScreenKt.ImageFullscreenScreen$lambda$1((String) first, (Function0) second, (Function0) third, (Modifier) fourth, this.changed, this.defaultMask, composer, intValue);
            case 9:
                // Cases 9 and 10 share slot types except for the third, which is a plain Function2
                // for 9 and a LazyLayoutMeasurePolicy for 10.
                return LazyLayoutKt.c((Function0) first, (Modifier) fourth, (LazyLayoutPrefetchState) second, (Function2) third, this.changed, this.defaultMask, composer, intValue);
            case 10:
                return LazyLayoutKt.d((Function0) first, (Modifier) fourth, (LazyLayoutPrefetchState) second, (LazyLayoutMeasurePolicy) third, this.changed, this.defaultMask, composer, intValue);
            case 11:
                return MainTopBarKt.StandardTopBar((String) first, (Function2) fourth, (Function3) second, (Function2) third, this.changed, this.defaultMask, composer, intValue);
            case 12:
                // Cases 12 and 13 call two different theme functions, one from material and one
                // from material3, so their slots must hold that library's Colors or ColorScheme,
                // Typography and Shapes.
                return MaterialThemeKt.a((Colors) fourth, (Typography) first, (Shapes) second, (Function2) third, this.changed, this.defaultMask, composer, intValue);
            case 13:
                return androidx.compose.material3.MaterialThemeKt.f((ColorScheme) fourth, (androidx.compose.material3.Shapes) first, (androidx.compose.material3.Typography) second, (Function2) third, this.changed, this.defaultMask, composer, intValue);
            case 14:
                return MediaSettingsScreenKt.MediaSettingsScreen$lambda$1((Function0) fourth, (Function0) first, (Function0) second, (MediaSettingsViewModel) third, this.changed, this.defaultMask, composer, intValue);
            case 15:
                // Here fourth holds a MenuDefaults instance, passed as the first argument ahead of
                // the alignment and padding.
                return MenuDefaults.c((MenuDefaults) fourth, (Alignment) first, (PaddingValues) second, (Function2) third, this.changed, this.defaultMask, composer, intValue);
            case 16:
                return MessageInputBarKt.DraftEditorFieldBody((StateFlow) first, (Function1) second, (RichTextState) third, (Modifier) fourth, this.changed, this.defaultMask, composer, intValue);
            case 17:
                return MessageInputBarKt.PlainDraftEditorFieldRecomposed((State) second, (Function1) third, (String) first, (Modifier) fourth, this.changed, this.defaultMask, composer, intValue);
            case 18:
                return MessageReplyChromeKt.ReplyPreview((String) first, (String) second, (Function0) third, (Modifier) fourth, this.changed, this.defaultMask, composer, intValue);
            case 19:
                return NewCallPickerScreenKt.NewCallPickerScreen$lambda$2((Function0) fourth, (Function3) first, (Function0) second, (NewCallPickerViewModel) third, this.changed, this.defaultMask, composer, intValue);
            case 20:
                return ProfileScreenKt.ProfileScreen$lambda$1((Modifier) fourth, (Function0) first, (Function0) second, (ProfileViewModel) third, this.changed, this.defaultMask, composer, intValue);
            case 21:
                return SelectionContainerKt.i((Modifier) fourth, (Selection) first, (Function1) second, (Function2) third, this.changed, this.defaultMask, composer, intValue);
            // Any variant outside 0 to 21, such as 22 or -1, reaches SettingsScaffold, and fails
            // only if the slots don't cast to its parameter types.
            default:
                return SettingsScaffoldKt.SettingsScaffold$lambda$0((String) first, (Function0) second, (Modifier) fourth, (Function2) third, this.changed, this.defaultMask, composer, intValue);
        }
    }
}
