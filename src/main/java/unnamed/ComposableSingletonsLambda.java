/*
 * Dispatches one shared two-argument function to one of thirty static methods, chosen by a kind
 * fixed in the constructor and holding no other state. Most branches treat the arguments as a
 * Composer and an Integer and call into the tab-row holders of the two Compose material libraries,
 * the transfer-list screen holder or the verify screen holder. Kinds 14, 19, 20 and 21 instead
 * take two Strings. Each branch returns whatever its target returns.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$TabRowKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.auth.register.ComposableSingletons$VerifyScreenKt;
import cu.android.chatapp.ui.screens.settings.media.ComposableSingletons$TransferListScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda implements Function2 {
    /**
     * Read on every invoke and never changed, so one instance always calls the same target; values
     * 29 and above, and negative values, reach the default branch.
     */
    public final int kind;

    public ComposableSingletonsLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Casts happen inside each branch, so the argument types required depend on kind; a wrong
     * pairing fails only when invoked, not when the instance is built.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                // Kinds 0, 2 and 4 through 10 call the material3 tab-row holder imported at the
                // top; kinds 1 and 3 name the androidx.compose.material holder in full because
                // both classes share the same simple name.
                return ComposableSingletons$TabRowKt.g(composer, (Integer) secondArg);
            case 1:
                Composer composer2 = (Composer) firstArg;
                return androidx.compose.material.ComposableSingletons$TabRowKt.a(composer2, (Integer) secondArg);
            case 2:
                Composer composer3 = (Composer) firstArg;
                return ComposableSingletons$TabRowKt.a(composer3, (Integer) secondArg);
            case 3:
                Composer composer4 = (Composer) firstArg;
                return androidx.compose.material.ComposableSingletons$TabRowKt.b(composer4, (Integer) secondArg);
            case 4:
                Composer composer5 = (Composer) firstArg;
                return ComposableSingletons$TabRowKt.e(composer5, (Integer) secondArg);
            case 5:
                Composer composer6 = (Composer) firstArg;
                return ComposableSingletons$TabRowKt.h(composer6, (Integer) secondArg);
            case 6:
                Composer composer7 = (Composer) firstArg;
                return ComposableSingletons$TabRowKt.f(composer7, (Integer) secondArg);
            case 7:
                Composer composer8 = (Composer) firstArg;
                return ComposableSingletons$TabRowKt.i(composer8, (Integer) secondArg);
            case 8:
                Composer composer9 = (Composer) firstArg;
                return ComposableSingletons$TabRowKt.c(composer9, (Integer) secondArg);
            case 9:
                Composer composer10 = (Composer) firstArg;
                return ComposableSingletons$TabRowKt.b(composer10, (Integer) secondArg);
            case 10:
                Composer composer11 = (Composer) firstArg;
                return ComposableSingletons$TabRowKt.d(composer11, (Integer) secondArg);
            case 11:
                Composer composer12 = (Composer) firstArg;
                // Kinds 11 to 13 go to the transfer-list screen holder, and kinds 14 to 29 go to
                // the verify screen holder.
                return ComposableSingletons$TransferListScreenKt.invokeBackIconLambda(composer12, (Integer) secondArg);
            case 12:
                Composer composer13 = (Composer) firstArg;
                return ComposableSingletons$TransferListScreenKt.invokeResumeIconLambda(composer13, (Integer) secondArg);
            case 13:
                Composer composer14 = (Composer) firstArg;
                return ComposableSingletons$TransferListScreenKt.invokeRetryIconLambda(composer14, (Integer) secondArg);
            case 14:
                // For kinds 14, 19, 20 and 21 both arguments are cast to String, so passing a
                // Composer here throws ClassCastException; these kinds must be used only where the
                // caller supplies two Strings.
                String str = (String) firstArg;
                return ComposableSingletons$VerifyScreenKt.onDateFieldsNoOp(str, (String) secondArg);
            case 15:
                Composer composer15 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewPhoneHint(composer15, (Integer) secondArg);
            case 16:
                Composer composer16 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewBirthDatePlaceholder(composer16, (Integer) secondArg);
            case 17:
                Composer composer17 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewCloseIcon(composer17, (Integer) secondArg);
            case 18:
                Composer composer18 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewIdleVerifyContent(composer18, (Integer) secondArg);
            case 19:
                String str2 = (String) firstArg;
                return ComposableSingletons$VerifyScreenKt.onVerifyCodeNoOp(str2, (String) secondArg);
            case 20:
                String str3 = (String) firstArg;
                return ComposableSingletons$VerifyScreenKt.onVerifyFieldsNoOp(str3, (String) secondArg);
            case 21:
                String str4 = (String) firstArg;
                return ComposableSingletons$VerifyScreenKt.onCpfFieldsNoOp(str4, (String) secondArg);
            case 22:
                Composer composer19 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewCpfLabel(composer19, (Integer) secondArg);
            case 23:
                Composer composer20 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewInvalidNumberError(composer20, (Integer) secondArg);
            case 24:
                Composer composer21 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewInvalidInputErrors(composer21, (Integer) secondArg);
            case 25:
                Composer composer22 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewIdleVerifyScreen(composer22, (Integer) secondArg);
            case 26:
                Composer composer23 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewThemedInvalidCpf(composer23, (Integer) secondArg);
            case 27:
                Composer composer24 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewCpfPlaceholder(composer24, (Integer) secondArg);
            case 28:
                Composer composer25 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewCountryCodeLabel(composer25, (Integer) secondArg);
            // Serves kind 29 and every out-of-range kind alike, so a mistyped kind calls
            // previewPhoneLabel instead of failing.
            default:
                Composer composer26 = (Composer) firstArg;
                return ComposableSingletons$VerifyScreenKt.previewPhoneLabel(composer26, (Integer) secondArg);
        }
    }
}
