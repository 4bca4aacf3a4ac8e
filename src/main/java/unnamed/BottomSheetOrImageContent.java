/*
 * Holds the argument list of either a bottom sheet scaffold call or a Coil subcompose image call,
 * so the call can run later as a Kotlin Function2 given the composer and change flags. Each
 * constructor fixes the mode, so the mode always matches the types stored in the shared fields.
 * invoke casts each field back to the type its mode needs and forwards the stored flags with the
 * boxed changed value.
 */
package unnamed;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SubcomposeAsyncImageKt;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetOrImageContent implements Function2 {

    // 0 renders a bottom sheet scaffold, 1 an async image; the shared fields hold different values per mode
    public final int mode;
    public final Object scopeOrSheetContent;
    public final Object modifierOrTopBar;
    public final Object painterOrBody;
    public final Object descriptionOrFab;
    public final Object alignmentOrSnackbarHost;
    public final float alphaOrPeekHeight;
    public final Object contentScaleOrSheetAction;
    public final int flagsOrFabPosition;
    public final Object colorFilterOrSheetState;
    public final int changedFlags;

    /**
     * Mode 0 constructor: the five slot lambdas go into the first five Object fields, peekHeight
     * into the float field, and sheetState into the field whose name mentions a color filter.
     */
    public BottomSheetOrImageContent(Function2 sheetContent, Function2 topBar, Function2 body, Function2 floatingActionButton, Function2 snackbarHost, float peekHeight, Function0 sheetAction, int fabPosition, BottomSheetState sheetState, int changedFlags) {
        this.mode = 0;
        this.scopeOrSheetContent = sheetContent;
        this.modifierOrTopBar = topBar;
        this.painterOrBody = body;
        this.descriptionOrFab = floatingActionButton;
        this.alignmentOrSnackbarHost = snackbarHost;
        this.alphaOrPeekHeight = peekHeight;
        this.contentScaleOrSheetAction = sheetAction;
        this.flagsOrFabPosition = fabPosition;
        this.colorFilterOrSheetState = sheetState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // Peek height is passed before the sheet action here, while the image branch
                // passes content scale before alpha; moving a field between constructors changes
                // which argument it feeds.
                return BottomSheetScaffoldKt.h((Function2) this.scopeOrSheetContent, (Function2) this.modifierOrTopBar, (Function2) this.painterOrBody, (Function2) this.descriptionOrFab, (Function2) this.alignmentOrSnackbarHost, this.alphaOrPeekHeight, (Function0) this.contentScaleOrSheetAction, this.flagsOrFabPosition, (BottomSheetState) this.colorFilterOrSheetState, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SubcomposeAsyncImageKt.b((SubcomposeAsyncImageScope) this.scopeOrSheetContent, (Modifier) this.modifierOrTopBar, (Painter) this.painterOrBody, (String) this.descriptionOrFab, (Alignment) this.alignmentOrSnackbarHost, (ContentScale) this.contentScaleOrSheetAction, this.alphaOrPeekHeight, (ColorFilter) this.colorFilterOrSheetState, this.flagsOrFabPosition, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Mode 1 constructor: the image scope, modifier, painter, description, alignment, content
     * scale, alpha and color filter reuse the scaffold fields, and flags takes the slot the
     * scaffold uses for the FAB position.
     */
    public BottomSheetOrImageContent(SubcomposeAsyncImageScope scope, Modifier modifier, Painter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int flags, int changedFlags) {
        this.mode = 1;
        this.scopeOrSheetContent = scope;
        this.modifierOrTopBar = modifier;
        this.painterOrBody = painter;
        this.descriptionOrFab = contentDescription;
        this.alignmentOrSnackbarHost = alignment;
        this.contentScaleOrSheetAction = contentScale;
        this.alphaOrPeekHeight = alpha;
        this.colorFilterOrSheetState = colorFilter;
        this.flagsOrFabPosition = flags;
        this.changedFlags = changedFlags;
    }
}
