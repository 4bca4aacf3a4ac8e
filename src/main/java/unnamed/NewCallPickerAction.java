/*
 * Binds a NewCallPickerViewModel to one of three no-argument picker actions so it can be passed as
 * a Function0: id 0 calls dismissSheet, id 1 calls clearSearchQuery, and any other id calls
 * clearListQuery.
 */
package unnamed;

import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel;

import kotlin.jvm.functions.Function0;

public final class NewCallPickerAction implements Function0 {

    // Selects which picker action invoke() runs
    public final int id;

    public final NewCallPickerViewModel viewModel;

    public NewCallPickerAction(NewCallPickerViewModel newCallPickerViewModel, int id) {
        this.id = id;
        this.viewModel = newCallPickerViewModel;
    }

    @Override
    public final Object invoke() {
        // Each call goes through the same view model captured at construction, and the target's
        // return value is passed back as is.
        switch (this.id) {
            case 0:
                return NewCallPickerScreenKt.dismissSheet(this.viewModel);
            case 1:
                return NewCallPickerScreenKt.clearSearchQuery(this.viewModel);
            default:
                return NewCallPickerScreenKt.clearListQuery(this.viewModel);
        }
    }
}
