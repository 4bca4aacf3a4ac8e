/*
 * Serves as one three-argument callback shared by many layout and composable lambdas, with caseId
 * picking the body when invoke runs. Cases 0 to 2 forward a measure scope, a measurable and
 * constraints to layout functions and return their result. Cases 3 to 27 forward a scope or state
 * object, the Composer and the unboxed flags integer to singleton composable bodies. Case 28 and
 * the default run an inline body that wraps a content lambda, decides whether to execute or skip
 * it, and returns Unit. Beyond the final caseId, no state is shared between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.ComposableSingletons$AppBarKt;
import androidx.compose.material.ComposableSingletons$BackdropScaffoldKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.ComposableSingletons$AppBarColumnKt;
import androidx.compose.material3.ComposableSingletons$AppBarRowKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import coil.compose.SubcomposeAsyncImageScope;

import com.mohamedrejeb.richeditor.ui.ComposableSingletons$BasicRichTextEditorKt;

import cu.android.chatapp.ui.components.avatar.ComposableSingletons$AvatarCropDialogKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$AttachmentBubblesKt;
import cu.android.chatapp.ui.navigation.ComposableSingletons$AppNavHostKt;
import cu.android.chatapp.ui.screens.agenda.ComposableSingletons$AgendaScreenKt;
import cu.android.chatapp.ui.screens.settings.media.ComposableSingletons$AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.ComposableSingletons$AppearanceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonDispatcher implements Function3 {
    /**
     * Fixed per instance; any value above 28 or below 0 selects the default body.
     */
    public final int caseId;

    public ComposableSingletonDispatcher(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        int caseId = this.caseId;
        // Only the two inline bodies return this; every forwarding case returns whatever its
        // target returns.
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                // Arguments are cast in place, so a caller passing the wrong types gets a
                // ClassCastException at invoke time, not at construction.
                return AccessibilityUtilKt.b((MeasureScope) first, (Measurable) second, (Constraints) third);
            case 1:
                return AccessibilityUtilKt.d((MeasureScope) first, (Measurable) second, (Constraints) third);
            case 2:
                return BadgeKt.b((MeasureScope) first, (Measurable) second, (Constraints) third);
            case 3:
                // From here through case 27 the third argument must be a non-null Integer, since
                // it is unboxed with intValue; a null throws NullPointerException.
                return ComposableSingletons$AgendaScreenKt.upcomingHeader((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 4:
                return ComposableSingletons$AgendaScreenKt.emptyStateText((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 5:
                return ComposableSingletons$AppBarColumnKt.a((AppBarMenuState) first, (Composer) second, ((Integer) third).intValue());
            case 6:
                return ComposableSingletons$AppBarKt.b((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 7:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.t((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 8:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.g((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 9:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.n((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 10:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.o((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 11:
                return ComposableSingletons$AppBarKt.a((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 12:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.z((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 13:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.e((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 14:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.b((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 15:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.d((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 16:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.h((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 17:
                return androidx.compose.material3.ComposableSingletons$AppBarKt.f((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 18:
                return ComposableSingletons$AppBarRowKt.a((AppBarMenuState) first, (Composer) second, ((Integer) third).intValue());
            case 19:
                return ComposableSingletons$AppNavHostKt.progressIndicatorContent((PaddingValues) first, (Composer) second, ((Integer) third).intValue());
            case 20:
                return ComposableSingletons$AppNavHostKt.completeProfileContent((PaddingValues) first, (Composer) second, ((Integer) third).intValue());
            case 21:
                return ComposableSingletons$AppearanceScreenKt.renderAppearanceFooter((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 22:
                return ComposableSingletons$AttachmentBubblesKt.asyncImageContent((SubcomposeAsyncImageScope) first, (Composer) second, ((Integer) third).intValue());
            case 23:
                return ComposableSingletons$AttachmentBubblesKt.asyncImageFallback((SubcomposeAsyncImageScope) first, (Composer) second, ((Integer) third).intValue());
            case 24:
                return ComposableSingletons$AutoDownloadScreenKt.invokeFooterLambda((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 25:
                return ComposableSingletons$AvatarCropDialogKt.cancelLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 26:
                return ComposableSingletons$AvatarCropDialogKt.applyLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 27:
                return ComposableSingletons$BackdropScaffoldKt.a((SnackbarHostState) first, (Composer) second, ((Integer) third).intValue());
            // Case 28 and the default share the same body and differ only in the trace key and
            // label handed to traceEventStart.
            case 28:
                {
                    Function2 content = (Function2) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Integer) third).intValue();
                    ComposableLambda composableLambda = ComposableSingletons$BasicRichTextEditorKt.a;
                    // Dereferences content so a null lambda fails with NullPointerException before
                    // the composer is consulted.
                    content.getClass();
                    // When bits 1 and 2 of the flags are both clear, the caller gave no verdict on
                    // content, so the composer is asked: a changed instance ORs in 4, an unchanged
                    // one ORs in 2. For example, incoming flags 0 with a new lambda become 4.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changedInstance(content) ? 4 : 2;
                    }
                    // The first argument to shouldExecute is false only when flags & 19 equals 18,
                    // that is bits 1 and 4 set and bit 0 clear; tracing the values above, 4 & 19
                    // is 0 and 2 & 19 is 2, so a verdict made on the previous line alone never
                    // yields false. Bit 0 alone goes as the second argument.
                    if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        // Start and end events are emitted only while a trace is in progress; the
                        // key and label are constants for this body.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(58895838, intValue, -1, "com.mohamedrejeb.richeditor.ui.ComposableSingletons$BasicRichTextEditorKt.lambda$58895838.<anonymous> (BasicRichTextEditor.kt:109)");
                        }
                        // Only bits 1 to 3 of the flags (mask 14) reach the helper along with
                        // content; traceEventEnd is called only when the helper returns true.
                        if (ComposableLambdaInvoker.invokeAndCheckTrace(composer, intValue & 14, content)) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When execution is not required, the group's previous output is kept and
                        // the composer moves past it without running content.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reached for caseId 29 and for every value outside 0 to 28; the body matches case 28
            // step for step, so edits to the flag handling have to be made in both places to keep
            // them alike.
            default:
                {
                    Function2 content = (Function2) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Integer) third).intValue();
                    ComposableLambda composableLambda = ComposableSingletons$BasicRichTextEditorKt.a;
                    content.getClass();
                    // Same flag test as case 28: with incoming flags 2 the composer is not asked,
                    // since 2 & 6 is nonzero.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changedInstance(content) ? 4 : 2;
                    }
                    if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(626927937, intValue, -1, "com.mohamedrejeb.richeditor.ui.ComposableSingletons$BasicRichTextEditorKt.lambda$626927937.<anonymous> (BasicRichTextEditor.kt:204)");
                        }
                        if (ComposableLambdaInvoker.invokeAndCheckTrace(composer, intValue & 14, content)) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Unit is returned whether content ran or was skipped.
                    return unit;
                }
        }
    }
}
