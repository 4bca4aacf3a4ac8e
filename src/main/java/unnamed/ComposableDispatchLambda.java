/*
 * Turns a two-argument call (a composer and a changed value) into a call on one of thirty static
 * composable functions, chosen by the kind fixed at construction. Each instance holds two captured
 * objects and an int. On invoke they are cast to the types the chosen target expects and passed on
 * with the composer and the unboxed changed value. Casts happen only inside invoke, so a wrong
 * pairing of kind and arguments is not caught when the object is built. The second constructor
 * builds only the kind 8 variant.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.CustomButtonGroupItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope;
import androidx.compose.material3.HorizontalFloatingToolbarWithFabOverrideScope;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.VerticalFloatingToolbarOverrideScope;
import androidx.compose.material3.VerticalFloatingToolbarWithFabOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.text.AnnotatedString;

import cu.android.chatapp.data.local.datastore.AutoDownloadPolicy;
import cu.android.chatapp.data.local.datastore.ThemeMode;
import cu.android.chatapp.ui.adaptive.AdaptiveLayoutKt;
import cu.android.chatapp.ui.adaptive.AppWidthSizeClass;
import cu.android.chatapp.ui.screens.agenda.AgendaItem;
import cu.android.chatapp.ui.screens.agenda.AgendaScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    // Selects which composable body this instance forwards to.
    public final int kind;
    /**
     * First captured argument. Its runtime type must match what the selected kind casts it to: for
     * example, a ThemeMode for kind 3, an Object[] for kind 8, a RowScope for kind 12.
     */
    public final Object first;
    /**
     * Second captured argument, cast per kind just like first. Kind 7 passes it on as a plain
     * Object without any cast.
     */
    public final Object second;
    /**
     * Passed through unchanged to every target. It goes third in most calls but second in kind 8.
     * This class never reads or alters it.
     */
    public final int flags;

    /**
     * Kind comes last in the parameter list even though it is the first field. Callers must pass
     * the two captured objects in the order the chosen branch casts them.
     */
    public ComposableDispatchLambda(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        // Each branch differs only in the target it calls and the casts it applies to first and
        // second. The composer, the unboxed changed value and flags go to every target.
        switch (kind) {
            case 0:
                // For example, an instance built with (AppWidthSizeClass, Function2, flags, 0)
                // ends up calling adaptivePreviewRestart with exactly those values plus the
                // composer and changed.
                return AdaptiveLayoutKt.adaptivePreviewRestart((AppWidthSizeClass) first, (Function2) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AgendaScreenKt.agendaRowItem((AgendaItem) first, (Function0) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return AnnotatedStringResolveInlineContentKt.a((AnnotatedString) first, (List) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return AppearanceScreenKt.updateAppearanceCard((ThemeMode) first, (Function1) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return AutoDownloadScreenKt.renderSettingsCardWithState((AutoDownloadPolicy) first, (Function1) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ClickableAppBarItem.b((ClickableAppBarItem) first, (AppBarMenuState) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ClickableButtonGroupItem.c((ClickableButtonGroupItem) first, (ButtonGroupMenuState) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // The lambda itself is held in first, and second is passed on without a cast, so
                // any object type is accepted here.
                return ComposableLambdaImpl.o((ComposableLambdaImpl) first, second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                // This target takes its arguments in a different order: the array first, then
                // flags, then the lambda held in second. The second constructor fills the fields
                // to match this branch.
                return ComposableLambdaNImpl.a((Object[]) first, flags, (ComposableLambdaNImpl) second, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                // Kinds 9, 10 and 11 all take a Function2 content in second. They differ in first:
                // a single ProvidedValue, a ProvidedValue array, or a CompositionLocalContext.
                return CompositionLocalKt.a((ProvidedValue) first, (Function2) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return CompositionLocalKt.d((ProvidedValue[]) first, (Function2) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return CompositionLocalKt.c((CompositionLocalContext) first, (Function2) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                // Here first is a RowScope receiver rather than a component object, and second
                // must be a String.
                return ContactDetailScreenKt.rowLabel((RowScope) first, (String) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                return ContextMenuScope.b((ContextMenuScope) first, (ContextMenuColors) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return CustomAppBarItem.b((CustomAppBarItem) first, (AppBarMenuState) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return CustomButtonGroupItem.a((CustomButtonGroupItem) first, (ButtonGroupMenuState) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                return DatePickerKt.M((DatePickerColors) first, (CalendarModel) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return DefaultBasicAlertDialogOverride.c((DefaultBasicAlertDialogOverride) first, (BasicAlertDialogOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 18:
                return DefaultHorizontalFloatingToolbarOverride.b((DefaultHorizontalFloatingToolbarOverride) first, (HorizontalFloatingToolbarOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 19:
                return DefaultHorizontalFloatingToolbarWithFabOverride.a((DefaultHorizontalFloatingToolbarWithFabOverride) first, (HorizontalFloatingToolbarWithFabOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 20:
                return DefaultModalWideNavigationRailOverride.c((DefaultModalWideNavigationRailOverride) first, (ModalWideNavigationRailOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 21:
                return DefaultNavigationBarOverride.a((DefaultNavigationBarOverride) first, (NavigationBarOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 22:
                return DefaultNavigationRailOverride.a((DefaultNavigationRailOverride) first, (NavigationRailOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 23:
                return DefaultShortNavigationBarOverride.a((DefaultShortNavigationBarOverride) first, (ShortNavigationBarOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 24:
                return DefaultSingleRowTopAppBarOverride.b((DefaultSingleRowTopAppBarOverride) first, (SingleRowTopAppBarOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 25:
                // Both arguments come from the text context menu package: a session in first and
                // its data in second.
                return DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) first, (TextContextMenuData) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 26:
                return DefaultTwoRowsTopAppBarOverride.d((DefaultTwoRowsTopAppBarOverride) first, (TwoRowsTopAppBarOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 27:
                return DefaultVerticalFloatingToolbarOverride.e((DefaultVerticalFloatingToolbarOverride) first, (VerticalFloatingToolbarOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            case 28:
                return DefaultVerticalFloatingToolbarWithFabOverride.a((DefaultVerticalFloatingToolbarWithFabOverride) first, (VerticalFloatingToolbarWithFabOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
            // Every kind outside 0 to 28 lands here, including negative values. A wrong kind
            // therefore shows up as a ClassCastException on DefaultWideNavigationRailOverride
            // rather than as an unknown-kind error.
            default:
                return DefaultWideNavigationRailOverride.a((DefaultWideNavigationRailOverride) first, (WideNavigationRailOverrideScope) second, flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Fixes kind to 8 and stores the array in first and the lambda in second, which is exactly
     * what case 8 casts them to. The parameter order mirrors that target's argument order.
     */
    public ComposableDispatchLambda(Object[] args, int flags, ComposableLambdaNImpl lambda) {
        this.kind = 8;
        this.first = args;
        this.flags = flags;
        this.second = lambda;
    }
}
