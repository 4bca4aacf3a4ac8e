/*
 * Supplies one of two back-navigation objects tied to a ComponentDialog, chosen by kind. For kind
 * 0 it creates a DirectNavigationEventInput, hands it to the dialog's navigation event dispatcher
 * and returns it. For any other kind it builds an OnBackPressedDispatcher around a DialogRunnable
 * for the same dialog.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;

import kotlin.jvm.functions.Function0;

public final class DialogDispatcherSupplier implements Function0 {
    public final int kind;
    public final ComponentDialog dialog;

    public DialogDispatcherSupplier(final ComponentDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final ComponentDialog dialog = this.dialog;
        switch (kind) {
            default: {
                final int ignored = ComponentDialog.a;
                // Each call creates a new dispatcher, and the DialogRunnable is built with the
                // dialog and kind 4.
                return new OnBackPressedDispatcher(new DialogRunnable(dialog, 4));
            }
            case 0: {
                final int ignored = ComponentDialog.a;
                final DirectNavigationEventInput directNavigationEventInput = new DirectNavigationEventInput();
                // The input is handed to the dispatcher before it is returned, so the caller
                // receives an input the dispatcher already holds.
                dialog.getNavigationEventDispatcher().b(directNavigationEventInput);
                return directNavigationEventInput;
            }
        }
    }
}
