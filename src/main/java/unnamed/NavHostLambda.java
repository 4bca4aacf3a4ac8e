/*
 * Turns a NavHostController into a two-argument Kotlin callback for navigation. invoke always
 * casts the first argument to a String. For variants 0 to 2 it unboxes the second argument as a
 * Boolean and calls the matching AppNavHostKt lambda. Any other variant passes the second argument
 * as a ContactSource to navigateToContactPicker$lambda$2. Every case uses the same stored
 * controller.
 */
package unnamed;

import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.navigation.ContactSource;

import kotlin.jvm.functions.Function2;

public final class NavHostLambda implements Function2 {
    // Selects which navigation callback invoke runs.
    public final int variant;
    public final NavHostController navController;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String route = (String) obj;
                // A null second argument fails this unboxing with NullPointerException before any
                // navigation call is made.
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                return AppNavHostKt.navigateToCallWithFlag$lambda$0(this.navController, route, booleanValue);
            case 1:
                String callId = (String) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                return AppNavHostKt.navigateWithFlag$lambda$1(this.navController, callId, booleanValue2);
            case 2:
                String contentUri = (String) obj;
                boolean booleanValue3 = ((Boolean) obj2).booleanValue();
                return AppNavHostKt.navigateToPhoneVerify$lambda$4(this.navController, contentUri, booleanValue3);
            default:
                String groupId = (String) obj;
                return AppNavHostKt.navigateToContactPicker$lambda$2(this.navController, groupId, (ContactSource) obj2);
        }
    }

    public NavHostLambda(NavHostController navHostController, int i) {
        this.variant = i;
        this.navController = navHostController;
    }
}
