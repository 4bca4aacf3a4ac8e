/*
 * Binds one Compose State to a three-argument Kotlin function and, on invoke, routes it to one of
 * seven functions chosen by variant. Variants 0, 3, 4, 5 and the default cast the arguments to a
 * scope, a Composer and an Integer and call screen content functions. Variants 1 and 2 cast them
 * to a MeasureScope, a Measurable and Constraints and call BackdropScaffoldKt. Any variant outside
 * 0 to 5 goes to ShareTargetScreenKt.sendButtonContent.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.EditProfileScreenKt;
import cu.android.chatapp.ui.share.ShareTargetScreenKt;

import kotlin.jvm.functions.Function3;

public final class ScopeLambda implements Function3 {
    // Selects which body invoke runs.
    public final int variant;
    public final State state;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The expected argument types depend on the case. Calling a variant-1 instance with a
        // RowScope first, or a composable variant with a Constraints third, fails with
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                RowScope AuthActionButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return AddContactScreenKt.addButtonContent(this.state, AuthActionButton, composer, intValue);
            }
            case 1: {
                MeasureScope SubcomposeLayout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                return BackdropScaffoldKt.n(this.state, SubcomposeLayout, measurable, constraints);
            }
            case 2: {
                MeasureScope SubcomposeLayout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                return BackdropScaffoldKt.t(this.state, SubcomposeLayout, measurable, constraints);
            }
            case 3: {
                RowScope AuthActionButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return CreateGroupScreenKt.createButtonContent(this.state, AuthActionButton, composer, intValue);
            }
            case 4: {
                RowScope AuthActionButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return EditProfileScreenKt.saveButtonContent(this.state, AuthActionButton, composer, intValue);
            }
            case 5: {
                // Case 5 is the only composable case whose first argument is a LazyItemScope
                // rather than a RowScope.
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return PrivacyScreenKt.connectionStatusItem(this.state, item, composer, intValue);
            }
            default: {
                RowScope AuthActionButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return ShareTargetScreenKt.sendButtonContent(this.state, AuthActionButton, composer, intValue);
            }
        }
    }

    /**
     * variant is stored as given with no range check, so a negative value or one above 5 selects
     * the share-target branch.
     */
    public ScopeLambda(State state, int i) {
        this.variant = i;
        this.state = state;
    }
}
