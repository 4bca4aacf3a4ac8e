/*
 * Binds a navigation controller to a one-argument callback that forwards to one of thirteen app
 * navigation helpers, chosen by mode.
 */
package unnamed;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import cu.android.chatapp.ui.chat.mapper.TransferListRow;
import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function1;

public final class NavDispatchFunction implements Function1 {
    public final int mode;
    public final NavHostController controller;

    public NavDispatchFunction(NavHostController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        NavHostController controller = this.controller;
        // The argument type depends on mode: a String for 0, 2, 4, 6, 7 and 9, a NavOptionsBuilder
        // for 1 and 8, a TransferListRow for 3, and a NavGraphBuilder for 10, 11 and the default.
        // A mismatched argument throws ClassCastException in that branch.
        switch (mode) {
            case 0:
                return AppNavHostKt.navigateByRoute(controller, (String)arg);
            case 1:
                return AppNavHostKt.configureNavOptions(controller, (NavOptionsBuilder)arg);
            case 2:
                return AppNavHostKt.navigateById(controller, (String)arg);
            case 3:
                return AppNavHostKt.openTransferRow(controller, (TransferListRow)arg);
            case 4:
                return AppNavHostKt.navigateByKey(controller, (String)arg);
            case 5:
                return AppNavHostKt.buildNavGraph(controller, (NavGraphBuilder)arg);
            case 6:
                return AppNavHostKt.navigateByAddress(controller, (String)arg);
            case 7:
                return AppNavHostKt.navigateByName(controller, (String)arg);
            case 8:
                return AppNavHostKt.configurePopUpOptions(controller, (NavOptionsBuilder)arg);
            case 9:
                return AppNavHostKt.navigateByTarget(controller, (String)arg);
            case 10:
                return AppNavHostKt.buildNestedGraph(controller, (NavGraphBuilder)arg);
            case 11:
                return AppNavHostKt.buildDestinationGraph(controller, (NavGraphBuilder)arg);
            // Every mode from 12 up, and any negative mode, builds a sub graph, so a new target
            // needs its own case before this default.
            default:
                return AppNavHostKt.buildSubGraph(controller, (NavGraphBuilder)arg);
        }
    }
}
