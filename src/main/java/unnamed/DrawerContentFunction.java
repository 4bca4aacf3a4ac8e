/*
 * Captures every drawer parameter except the predictive-back state, so that Compose can supply
 * that state later as the first argument of a Function3. Both branches forward the same nine
 * captured values, followed by the runtime back state, Composer and unboxed int. The only
 * difference is which NavigationDrawerKt function receives them, chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

/**
 * One class serves two drawer variants. Kind 0 selects NavigationDrawerKt.d, and every other value
 * selects p.
 */
public final class DrawerContentFunction implements Function3 {
    public final int kind;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final Shape drawerShape;
    public final long drawerContainerColor;
    public final long drawerContentColor;
    public final float drawerTonalElevation;
    public final DrawerState drawerState;
    /**
     * Forwarded unchanged as the drawer's content slot. It is never called here.
     */
    public final Function3 content;

    /**
     * kind is the final argument. The two long colours sit next to each other and are easy to swap
     * without a compile error.
     */
    public DrawerContentFunction(WindowInsets windowInsets, Modifier modifier, Shape shape, long j, long j2, float f, DrawerState drawerState, Function3 function3, int i) {
        this.kind = i;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.drawerShape = shape;
        this.drawerContainerColor = j;
        this.drawerContentColor = j2;
        this.drawerTonalElevation = f;
        this.drawerState = drawerState;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The first invoke argument must be a DrawerPredictiveBackState, or the cast
                // throws.
                DrawerPredictiveBackState drawerPredictiveBackState = (DrawerPredictiveBackState) obj;
                Composer composer = (Composer) obj2;
                // The captured values keep the constructor's order, and the three runtime
                // arguments always go last.
                return NavigationDrawerKt.d(this.windowInsets, this.modifier, this.drawerShape, this.drawerContainerColor, this.drawerContentColor, this.drawerTonalElevation, this.drawerState, this.content, drawerPredictiveBackState, composer, ((Integer) obj3).intValue());
            default:
                DrawerPredictiveBackState drawerPredictiveBackState2 = (DrawerPredictiveBackState) obj;
                Composer composer2 = (Composer) obj2;
                return NavigationDrawerKt.p(this.windowInsets, this.modifier, this.drawerShape, this.drawerContainerColor, this.drawerContentColor, this.drawerTonalElevation, this.drawerState, this.content, drawerPredictiveBackState2, composer2, ((Integer) obj3).intValue());
        }
    }
}
