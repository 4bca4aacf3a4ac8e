/*
 * Lets a single class serve as many argument-free composable bodies. Its only field is kind, so
 * one instance per kind can be built once and shared, and each invocation just forwards the
 * composer and the boxed Integer to the matching function. The targets span library scaffold,
 * search bar, segmented button and sheet pieces, plus app screens for contact search, the search
 * top bar, security, the settings menu, the settings scaffold and the share target. Explicit cases
 * cover 0 to 28, and the default covers everything else.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$ScaffoldKt;
import androidx.compose.material3.ComposableSingletons$SearchBarKt;
import androidx.compose.material3.ComposableSingletons$SegmentedButtonKt;
import androidx.compose.material3.ComposableSingletons$SheetDefaultsKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.ComposableSingletons$SettingsScaffoldKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$SearchTopBarKt;
import cu.android.chatapp.ui.screens.contact.search.ComposableSingletons$SearchContactsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.ComposableSingletons$SettingsMenuScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.security.ComposableSingletons$SecurityScreenKt;
import cu.android.chatapp.ui.share.ComposableSingletons$ShareTargetScreenKt;

import kotlin.jvm.functions.Function2;

// Shared singleton composable bodies; kind selects which one runs.
public final class SingletonComposableLambda implements Function2 {
    public final int kind;

    public SingletonComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The Integer is passed boxed, not unboxed, so a null argument reaches the target
        // unchanged rather than failing here.
        Integer changed = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ScaffoldKt.a(composer, changed);
            case 1:
                // Written fully qualified because the imported ComposableSingletons$ScaffoldKt is
                // the material3 one. Kinds 1 and 4 to 7 use the older material package, while 0, 2
                // and 3 use material3.
                return androidx.compose.material.ComposableSingletons$ScaffoldKt.f(composer, changed);
            case 2:
                return ComposableSingletons$ScaffoldKt.d(composer, changed);
            case 3:
                return ComposableSingletons$ScaffoldKt.b(composer, changed);
            case 4:
                return androidx.compose.material.ComposableSingletons$ScaffoldKt.a(composer, changed);
            case 5:
                return androidx.compose.material.ComposableSingletons$ScaffoldKt.e(composer, changed);
            case 6:
                return androidx.compose.material.ComposableSingletons$ScaffoldKt.h(composer, changed);
            case 7:
                return androidx.compose.material.ComposableSingletons$ScaffoldKt.g(composer, changed);
            case 8:
                return ComposableSingletons$SearchBarKt.b(composer, changed);
            case 9:
                return ComposableSingletons$SearchBarKt.a(composer, changed);
            case 10:
                // Kinds 10 to 13 come from the contact search screen and 14 to 16 from the search
                // top bar. A new entry needs its own case number, because any unmatched value
                // already means the last sheet function.
                return ComposableSingletons$SearchContactsScreenKt.searchIconContent(composer, changed);
            case 11:
                return ComposableSingletons$SearchContactsScreenKt.navigationIconContent(composer, changed);
            case 12:
                return ComposableSingletons$SearchContactsScreenKt.clearIconContent(composer, changed);
            case 13:
                return ComposableSingletons$SearchContactsScreenKt.titleContent(composer, changed);
            case 14:
                return ComposableSingletons$SearchTopBarKt.backIconContent(composer, changed);
            case 15:
                return ComposableSingletons$SearchTopBarKt.searchIconContent(composer, changed);
            case 16:
                return ComposableSingletons$SearchTopBarKt.clearIconContent(composer, changed);
            case 17:
                return ComposableSingletons$SecurityScreenKt.titleContent(composer, changed);
            case 18:
                return ComposableSingletons$SegmentedButtonKt.a(composer, changed);
            case 19:
                // Kinds 19 to 23 all come from the settings menu screen, in this order: title,
                // privacy item, profile item, back icon, about item.
                return ComposableSingletons$SettingsMenuScreenKt.titleContent(composer, changed);
            case 20:
                return ComposableSingletons$SettingsMenuScreenKt.privacyItemContent(composer, changed);
            case 21:
                return ComposableSingletons$SettingsMenuScreenKt.profileItemContent(composer, changed);
            case 22:
                return ComposableSingletons$SettingsMenuScreenKt.backIconContent(composer, changed);
            case 23:
                return ComposableSingletons$SettingsMenuScreenKt.aboutItemContent(composer, changed);
            case 24:
                return ComposableSingletons$SettingsScaffoldKt.titleContent(composer, changed);
            case 25:
                return ComposableSingletons$SettingsScaffoldKt.backIconContent(composer, changed);
            case 26:
                return ComposableSingletons$ShareTargetScreenKt.closeIconContent(composer, changed);
            case 27:
                return ComposableSingletons$ShareTargetScreenKt.titleContent(composer, changed);
            case 28:
                return ComposableSingletons$SheetDefaultsKt.b(composer, changed);
            // Reached for 29 and for every other value outside 0 to 28, negatives included.
            default:
                return ComposableSingletons$SheetDefaultsKt.a(composer, changed);
        }
    }
}
