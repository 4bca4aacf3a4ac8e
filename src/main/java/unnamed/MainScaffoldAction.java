/*
 * Zero-argument action that passes the same search controller and view model to either the open
 * handler or the dismiss handler of the main scaffold, and returns that handler's result.
 */
package unnamed;

import cu.android.chatapp.ui.components.GlobalSearchController;
import cu.android.chatapp.ui.search.GlobalSearchViewModel;
import cu.android.chatapp.ui.shell.MainAppScaffoldKt;

import kotlin.jvm.functions.Function0;

public final class MainScaffoldAction implements Function0 {
    public final int kind;
    public final GlobalSearchController controller;
    public final GlobalSearchViewModel model;

    public MainScaffoldAction(GlobalSearchController controller, GlobalSearchViewModel model, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 opens search; every other value dismisses it.
        switch (this.kind) {
            case 0:
                return MainAppScaffoldKt.onSearchOpen(this.controller, this.model);
            default:
                return MainAppScaffoldKt.onSearchDismiss(this.controller, this.model);
        }
    }
}
