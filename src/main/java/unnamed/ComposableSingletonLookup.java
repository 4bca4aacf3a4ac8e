/*
 * Maps an integer kind to one of thirty shared composable bodies and runs it when invoked with a
 * Composer and a change value. The bodies come from Compose material, Compose material3 and the
 * app's own screens and components. The instance holds no state besides kind, so one instance per
 * kind can be reused. The second argument is cast to Integer but passed on boxed, so the targets
 * receive an Integer object rather than an int.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$AppBarKt;
import androidx.compose.material3.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.material3.internal.ComposableSingletons$BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.ComposableSingletons$AppLogoKt;
import cu.android.chatapp.ui.components.ComposableSingletons$AvatarKt;
import cu.android.chatapp.ui.components.avatar.ComposableSingletons$AvatarCropDialogKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$CallBubblesPreviewsKt;
import cu.android.chatapp.ui.screens.call.picker.ComposableSingletons$CallActionSheetKt;
import cu.android.chatapp.ui.screens.contact.blocked.ComposableSingletons$BlockedContactsScreenKt;
import cu.android.chatapp.ui.screens.settings.media.ComposableSingletons$AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.ComposableSingletons$AppearanceScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLookup implements Function2 {
    public final int kind;

    /**
     * Any int is accepted. Values outside 0 to 28 all select the default branch,
     * previewCallBubblesList.
     */
    public ComposableSingletonLookup(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Cases 0 to 4 go to the material3 app bar holder, and 16 to an internal material3 dialog
        // holder. 19 to 22 alternate between the material3 and material bottom sheet scaffold
        // holders. The remaining cases go to holders in the app's own ui packages.
        switch (this.kind) {
            case 0:
                // The Integer is not unboxed, so a null second argument passes the cast and
                // reaches the target instead of failing here. A non-Composer first argument throws
                // ClassCastException.
                return ComposableSingletons$AppBarKt.w((Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$AppBarKt.q((Composer) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$AppBarKt.x((Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$AppBarKt.r((Composer) composer, (Integer) changed);
            case 4:
                return ComposableSingletons$AppBarKt.a((Composer) composer, (Integer) changed);
            case 5:
                return ComposableSingletons$AppLogoKt.invokeAppLogoPreview((Composer) composer, (Integer) changed);
            case 6:
                return ComposableSingletons$AppearanceScreenKt.renderBackIcon((Composer) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$AppearanceScreenKt.renderAppearanceHeader((Composer) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$AppearanceScreenKt.renderAppearanceScreen((Composer) composer, (Integer) changed);
            case 9:
                return ComposableSingletons$AttachmentBubblesKt.attachmentPreviews((Composer) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$AutoDownloadScreenKt.invokeBackIconLambda((Composer) composer, (Integer) changed);
            case 11:
                return ComposableSingletons$AutoDownloadScreenKt.invokeInfoRowLambda((Composer) composer, (Integer) changed);
            case 12:
                return ComposableSingletons$AutoDownloadScreenKt.invokeScreenLambda((Composer) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$AvatarCropDialogKt.cancelIcon((Composer) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$AvatarKt.invokeAvatarPreview((Composer) composer, (Integer) changed);
            case 15:
                return ComposableSingletons$AvatarKt.invokeAvatarSpacedPreview((Composer) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$BasicEdgeToEdgeDialog_androidKt.a((Composer) composer, (Integer) changed);
            case 17:
                return ComposableSingletons$BlockedContactsScreenKt.BackIcon((Composer) composer, (Integer) changed);
            case 18:
                return ComposableSingletons$BlockedContactsScreenKt.BlockedContactsScreenPreview((Composer) composer, (Integer) changed);
            case 19:
                return ComposableSingletons$BottomSheetScaffoldKt.c((Composer) composer, (Integer) changed);
            case 20:
                // Cases 20 and 22 use the fully qualified androidx.compose.material holder because
                // the imported simple name refers to the material3 one. Swapping them changes
                // which library's body runs.
                return androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt.a((Composer) composer, (Integer) changed);
            case 21:
                return ComposableSingletons$BottomSheetScaffoldKt.a((Composer) composer, (Integer) changed);
            case 22:
                return androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt.b((Composer) composer, (Integer) changed);
            case 23:
                return ComposableSingletons$CallActionSheetKt.headerContent((Composer) composer, (Integer) changed);
            case 24:
                return ComposableSingletons$CallActionSheetKt.iconContent((Composer) composer, (Integer) changed);
            case 25:
                return ComposableSingletons$CallActionSheetKt.labelContent((Composer) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$CallActionSheetKt.supportingContent((Composer) composer, (Integer) changed);
            case 27:
                return ComposableSingletons$CallActionSheetKt.trailingContent((Composer) composer, (Integer) changed);
            case 28:
                return ComposableSingletons$CallBubblesPreviewsKt.previewCallBubblesRoster((Composer) composer, (Integer) changed);
            // Kind 29 and any other unmatched value land here, so a mistyped kind renders this
            // preview instead of failing.
            default:
                return ComposableSingletons$CallBubblesPreviewsKt.previewCallBubblesList((Composer) composer, (Integer) changed);
        }
    }
}
