/*
 * Captures a screen's inputs so that Compose can re-run that screen from a two-argument recompose
 * callback taking a Composer and an Integer. Eleven numbered cases plus a default, chosen at
 * construction, map to screens and bars. invoke casts the two stored objects to the types the
 * selected function expects and forwards them with the stored changed and defaults ints. Three
 * constructors fill the same fields in different orders, so which object lands in receiver and
 * which in argument depends on the constructor used. The variant must agree with that choice.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mohamedrejeb.richeditor.model.RichTextState;

import cu.android.chatapp.domain.model.ForwardPreview;
import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.components.VoiceDraftBarKt;
import cu.android.chatapp.ui.components.VoiceRecordingBarKt;
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreenKt;
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileViewModel;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterViewModel;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyViewModel;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel;
import cu.android.chatapp.ui.screens.settings.profile.EditProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.EditProfileViewModel;
import cu.android.chatapp.ui.screens.welcome.WelcomeScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class ScreenContentFunction2
implements Function2 {
    private final int variant;
    /**
     * Untyped so one class covers every target. Each case casts it to its own type, and a variant
     * that does not match the stored object throws ClassCastException.
     */
    private final Object receiver;
    private final Object argument;
    /**
     * Forwarded unchanged to every target, in the position right after the two objects in all
     * cases except 4.
     */
    private final int changed;
    /**
     * Forwarded unchanged as the int that follows changed, except in case 4, where the uncast
     * argument sits between them.
     */
    private final int defaults;

    /**
     * Puts the Function0 in argument and the other object in receiver. This fits every case that
     * casts argument to Function0: 0, 1, 5 to 8, and the default.
     */
    public ScreenContentFunction2(Function0 function0, Object object2, int n, int n2, int n3) {
        this.variant = n3;
        this.argument = function0;
        this.receiver = object2;
        this.changed = n;
        this.defaults = n2;
    }

    /**
     * Generic form that stores receiver first and argument second. No types are checked until
     * invoke runs. For example, cases 2, 3, 9 and 10 expect a Modifier as argument.
     */
    public ScreenContentFunction2(int n, int n2, int n3, Object object, Object object2) {
        this.variant = n3;
        this.receiver = object;
        this.argument = object2;
        this.changed = n;
        this.defaults = n2;
    }

    /**
     * Always sets variant 4. n is stored as changed and n2 as defaults, and the object is
     * forwarded uncast as argument.
     */
    public ScreenContentFunction2(PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, int n, Object object, int n2) {
        this.variant = 4;
        this.receiver = pagerLazyLayoutItemProvider;
        this.changed = n;
        this.argument = object;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Read into locals once. Each case then casts them to the types its target needs.
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Each case unboxes the Integer, so a null second argument throws NullPointerException.
        // The order of the two objects follows each target: case 0 passes receiver first, while
        // case 1 passes argument first.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return CompleteProfileScreenKt.recomposeCompleteProfileScreen((CompleteProfileViewModel)receiver, (Function0)argument, this.changed, this.defaults, composer, n);
            }
            case 1: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return EditProfileScreenKt.recomposeEditProfileScreen((Function0)argument, (EditProfileViewModel)receiver, this.changed, this.defaults, composer, n);
            }
            case 2: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ForwardPickerScreenKt.recomposeForwardPreview((ForwardPreview)receiver, (Modifier)argument, this.changed, this.defaults, composer, n);
            }
            case 3: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return MessageInputBarKt.recomposeMessageInput((RichTextState)receiver, (Modifier)argument, this.changed, this.defaults, composer, n);
            }
            case 4: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // Unlike the other cases, changed and the uncast argument come between the
                // provider and defaults.
                return PagerLazyLayoutItemProvider.b((PagerLazyLayoutItemProvider)receiver, this.changed, this.argument, this.defaults, composer, n);
            }
            case 5: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return PermissionManagerScreenKt.recomposePermissionManagerScreen((Function0)argument, (PermissionViewModel)receiver, this.changed, this.defaults, composer, n);
            }
            case 6: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return PrivacyScreenKt.recomposePrivacyScreen((Function0)argument, (PrivacyViewModel)receiver, this.changed, this.defaults, composer, n);
            }
            case 7: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return RegisterScreenKt.recomposeRegisterScreen((RegisterViewModel)receiver, (Function0)argument, this.changed, this.defaults, composer, n);
            }
            case 8: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return VerifyScreenKt.recomposeVerifyScreen((VerifyViewModel)receiver, (Function0)argument, this.changed, this.defaults, composer, n);
            }
            case 9: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return VoiceDraftBarKt.recomposeVoiceDraftBar((List)receiver, (Modifier)argument, this.changed, this.defaults, composer, n);
            }
            case 10: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return VoiceRecordingBarKt.recomposeVoiceRecordingBar((StateFlow)receiver, (Modifier)argument, this.changed, this.defaults, composer, n);
            }
            // Reached for any variant above 10 or below 0. Both stored objects are cast to
            // Function0, and argument is passed first.
            default: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return WelcomeScreenKt.recomposeWelcomeScreen((Function0)argument, (Function0)receiver, this.changed, this.defaults, composer, n);
            }
        }
    }
}
