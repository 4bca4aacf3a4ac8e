package cu.android.chatapp.ui.navigation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

// Shared lambda class; lambdaId selects which navigation-options block runs.
public final class NavOptionsLambda implements Function1 {
    public final int lambdaId;

    /**
     * Ids 0 and 2 expect a NavOptionsBuilder and ids 1 and 3 a PopUpToBuilder. Passing the other
     * type throws ClassCastException.
     */
    public NavOptionsLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return AppNavHostKt$ChatAppShell$2$1.configurePopUpOptions((NavOptionsBuilder) obj);
            case 1:
                return AppNavHostKt$ChatAppShell$2$1.configurePopUpTo((PopUpToBuilder) obj);
            case 2:
                return AppNavHostKt$ChatAppShell$3$1.configurePopUpOptions((NavOptionsBuilder) obj);
            // Every id outside 0 to 2 lands here, including negative and unknown ids.
            default:
                return AppNavHostKt$ChatAppShell$3$1.configurePopUpTo((PopUpToBuilder) obj);
        }
    }
}
