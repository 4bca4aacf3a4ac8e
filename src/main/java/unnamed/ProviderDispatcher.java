/*
 * A zero-argument factory whose variant picks one of thirty no-argument calls to make on each
 * invoke. The targets are route serializer creators, screen-level helpers, Compose library
 * functions, a RichTextState constructor, a time reading built from RichTextHistory.i, and several
 * SafeActivityEmbeddingComponentProvider methods. The variant never changes after construction, so
 * every invoke repeats the same call.
 */
package unnamed;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.PrecisionPointer_androidKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.mohamedrejeb.richeditor.model.RichTextState;
import com.mohamedrejeb.richeditor.model.RichTextStateKt;
import com.mohamedrejeb.richeditor.model.history.RichTextHistory;

import cu.android.chatapp.data.remote.upload.ProgressRequestBody;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;
import cu.android.chatapp.ui.navigation.PhoneVerifyRoute;
import cu.android.chatapp.ui.navigation.PrivacyRoute;
import cu.android.chatapp.ui.navigation.ProfileRoute;
import cu.android.chatapp.ui.navigation.RegisterRoute;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;
import kotlin.time.TimeSource;

public final class ProviderDispatcher implements Function0 {
    public final int variant;

    public ProviderDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Values 0 to 28 map to explicit cases. Variant 29 and any other value, including
        // negatives, reach the default.
        switch (this.variant) {
            case 0:
                // Cases 0, 3, 5 and 11 each return the result of createSerializer on the route
                // class named in the call.
                result = PhoneVerifyRoute.createSerializer();
                return result;
            case 1:
                result = PlatformSelectionBehaviors_androidKt.a();
                return result;
            case 2:
                result = PrecisionPointer_androidKt.b();
                return result;
            case 3:
                result = PrivacyRoute.createSerializer();
                return result;
            case 4:
                result = PrivacyScreenKt.emptyAction();
                return result;
            case 5:
                result = ProfileRoute.createSerializer();
                return result;
            case 6:
                result = ProfileScreenKt.noOpAction();
                return result;
            case 7:
                result = ProfileScreenKt.doNothing();
                return result;
            case 8:
                result = ProgressRequestBody.neverAborted();
                return result;
            case 9:
                result = PullToRefreshKt.c();
                return result;
            case 10:
                result = ReceiveContentConfigurationKt.a();
                return result;
            case 11:
                result = RegisterRoute.createSerializer();
                return result;
            case 12:
                result = RegisterScreenKt.noOp();
                return result;
            case 13:
                result = ReminderBubblesKt.createDefault();
                return result;
            case 14:
                result = RetainedValuesStoreRegistryKt.a();
                return result;
            case 15:
                // Reads RichTextHistory.i at the moment of the call and passes it through
                // ValueTimeMark.d and Duration.f. Nothing here stores the result between invokes.
                result = Duration.f(TimeSource.Monotonic.ValueTimeMark.d(RichTextHistory.i));
                return result;
            case 16:
                // Reading the field makes sure RichTextStateKt is initialized first.
                int i = RichTextStateKt.d;
                // A new RichTextState is built on every invoke, so two invokes give two separate
                // instances.
                result = new RichTextState();
                return result;
            case 17:
                result = RippleKt.a();
                return result;
            case 18:
                // This RippleKt comes from the older androidx.compose.material package, not the
                // material3 one used in case 17, which is why the name is fully qualified.
                result = androidx.compose.material.RippleKt.a();
                return result;
            case 19:
                result = RippleThemeKt.a();
                return result;
            case 20:
                // Cases 20 to 28 and the default all call SafeActivityEmbeddingComponentProvider,
                // each a different static method.
                result = SafeActivityEmbeddingComponentProvider.I();
                return result;
            case 21:
                result = SafeActivityEmbeddingComponentProvider.i();
                return result;
            case 22:
                result = SafeActivityEmbeddingComponentProvider.j();
                return result;
            case 23:
                result = SafeActivityEmbeddingComponentProvider.O();
                return result;
            case 24:
                result = SafeActivityEmbeddingComponentProvider.k();
                return result;
            case 25:
                result = SafeActivityEmbeddingComponentProvider.h();
                return result;
            case 26:
                result = SafeActivityEmbeddingComponentProvider.N();
                return result;
            case 27:
                result = SafeActivityEmbeddingComponentProvider.S();
                return result;
            case 28:
                result = SafeActivityEmbeddingComponentProvider.f0();
                return result;
            default:
                result = SafeActivityEmbeddingComponentProvider.V();
                return result;
        }
    }
}
