/*
 * Holds every argument of a drawer or bottom-sheet composable so it can be called again later with
 * a fresh Composer. invoke receives the Composer and a boxed int, unboxes the int and casts the
 * stored state according to kind. It then passes all stored fields plus those two values to
 * DrawerKt.B, DrawerKt.r or ModalBottomSheetKt.k, in the same fixed order.
 */
package unnamed;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// kind selects the drawer or sheet composable and the type the captured state is cast to.
public final class DrawerComposableLambda implements Function2 {
    public final int kind;
    public final Function3 drawerContent;
    public final Modifier modifier;
    /**
     * Typed Object because its class depends on kind: BottomDrawerState for 0, DrawerState for 1
     * and ModalBottomSheetState otherwise. A mismatch throws ClassCastException only when invoke
     * runs.
     */
    public final Object state;
    public final boolean gesturesEnabled;
    public final Shape shape;
    public final float elevation;
    /**
     * The three color fields are all longs and are handed on in the order background, content,
     * scrim; two of them swapped at construction still compile and are forwarded swapped.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long scrimColor;
    public final Function2 content;
    /**
     * changed and changedFlags are stored and passed on unchanged as the two ints before the
     * Composer; nothing in this class reads them.
     */
    public final int changed;
    public final int changedFlags;

    public DrawerComposableLambda(Function3 function3, Modifier modifier, Object obj, boolean gesturesEnabled, Shape shape, float f, long backgroundColor, long contentColor, long scrimColor, Function2 function2, int i, int i2, int i3) {
        // kind is the last constructor argument and comes after the two ints that become changed
        // and changedFlags.
        this.kind = i3;
        this.drawerContent = function3;
        this.modifier = modifier;
        this.state = obj;
        this.gesturesEnabled = gesturesEnabled;
        this.shape = shape;
        this.elevation = f;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.scrimColor = scrimColor;
        this.content = function2;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BottomDrawerState bottomDrawerState = (BottomDrawerState) this.state;
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer: null throws NullPointerException on unboxing,
                // and any other type throws ClassCastException.
                int intValue = ((Integer) obj2).intValue();
                return DrawerKt.B(this.drawerContent, this.modifier, bottomDrawerState, this.gesturesEnabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.scrimColor, this.content, this.changed, this.changedFlags, composer, intValue);
            case 1:
                DrawerState drawerState = (DrawerState) this.state;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return DrawerKt.r(this.drawerContent, this.modifier, drawerState, this.gesturesEnabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.scrimColor, this.content, this.changed, this.changedFlags, composer2, intValue2);
            // Any kind other than 0 or 1 lands here and treats state as a ModalBottomSheetState.
            default:
                ModalBottomSheetState modalBottomSheetState = (ModalBottomSheetState) this.state;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ModalBottomSheetKt.k(this.drawerContent, this.modifier, modalBottomSheetState, this.gesturesEnabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.scrimColor, this.content, this.changed, this.changedFlags, composer3, intValue3);
        }
    }
}
