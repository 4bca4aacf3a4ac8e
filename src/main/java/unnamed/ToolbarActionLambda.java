/*
 * Pairs a text context menu toolbar provider with a data provider as a no-argument Kotlin
 * function. invoke passes both to one of three static functions on
 * AndroidTextContextMenuToolbarProvider: e for variant 0, d for variant 1 and b for any other
 * value. Both references are final, so every call on one instance uses the same pair of providers.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

import kotlin.jvm.functions.Function0;

public final class ToolbarActionLambda implements Function0 {
    // Selects which toolbar provider function invoke calls.
    public final int variant;
    public final AndroidTextContextMenuToolbarProvider toolbarProvider;
    /**
     * invoke hands this on without reading it.
     */
    public final TextContextMenuDataProvider dataProvider;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AndroidTextContextMenuToolbarProvider.e(this.toolbarProvider, this.dataProvider);
            case 1:
                return AndroidTextContextMenuToolbarProvider.d(this.toolbarProvider, this.dataProvider);
            default:
                return AndroidTextContextMenuToolbarProvider.b(this.toolbarProvider, this.dataProvider);
        }
    }

    public ToolbarActionLambda(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, TextContextMenuDataProvider textContextMenuDataProvider, int i) {
        this.variant = i;
        this.toolbarProvider = androidTextContextMenuToolbarProvider;
        this.dataProvider = textContextMenuDataProvider;
    }
}
