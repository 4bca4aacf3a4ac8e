/*
 * Stores every argument of a drawer layout so that Compose can later call it as a three-argument
 * content lambda. That lambda receives a BoxWithConstraintsScope, a Composer and a changed-flags
 * Integer. The constructor used fixes the variant: the BottomDrawerState constructor sets 0 and
 * the DrawerState constructor sets 1. invoke then passes the stored values plus the three call
 * arguments to the matching DrawerKt helper. The two helpers receive the same kinds of values in
 * different parameter orders.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerLayoutFunction3
implements Function3 {
    private final int variant;
    private final Function3 content;
    private final float elevation;
    private final boolean gesturesEnabled;
    private final long backgroundColor;
    private final long contentColor;
    private final Function2 drawerContent;
    private final Shape shape;
    private final long scrimColor;
    private final CoroutineScope scope;
    /**
     * Typed as Object so both constructors can share it. invoke casts it back, and the cast
     * matches because each constructor also sets the variant.
     */
    private final Object drawerState;

    /**
     * Parameter order mirrors the DrawerKt.o call. l is stored as scrimColor, l2 as
     * backgroundColor and l3 as contentColor.
     */
    public DrawerLayoutFunction3(boolean bl, BottomDrawerState bottomDrawerState, Function2 function2, long l, CoroutineScope coroutineScope, Shape shape, long l2, long l3, float f, Function3 function3) {
        this.variant = 0;
        this.gesturesEnabled = bl;
        this.drawerState = bottomDrawerState;
        this.drawerContent = function2;
        this.scrimColor = l;
        this.scope = coroutineScope;
        this.shape = shape;
        this.backgroundColor = l2;
        this.contentColor = l3;
        this.elevation = f;
        this.content = function3;
    }

    /**
     * Parameter order mirrors the DrawerKt.u call: state, gestures flag, scope, scrim long, shape,
     * two color longs, elevation, drawer content, then body.
     */
    public DrawerLayoutFunction3(DrawerState drawerState, boolean bl, CoroutineScope coroutineScope, long l, Shape shape, long l2, long l3, float f, Function2 function2, Function3 function3) {
        this.variant = 1;
        this.drawerState = drawerState;
        this.gesturesEnabled = bl;
        this.scope = coroutineScope;
        this.scrimColor = l;
        this.shape = shape;
        this.backgroundColor = l2;
        this.contentColor = l3;
        this.elevation = f;
        this.drawerContent = function2;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The constructors only ever set 0 or 1, so the default branch is reached exactly when the
        // DrawerState constructor was used.
        switch (this.variant) {
            case 0: {
                BottomDrawerState bottomDrawerState = (BottomDrawerState)this.drawerState;
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope)object;
                Composer composer = (Composer)object2;
                // The Integer is unboxed, so a null third argument throws NullPointerException.
                int n = (Integer)object3;
                return DrawerKt.o(this.gesturesEnabled, bottomDrawerState, this.drawerContent, this.scrimColor, this.scope, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.content, boxScope, composer, n);
            }
            default: {
                DrawerState drawerState = (DrawerState)this.drawerState;
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                // The same stored fields are passed as in case 0, but the state moves to the front
                // and the drawer content moves after elevation.
                return DrawerKt.u(drawerState, this.gesturesEnabled, this.scope, this.scrimColor, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.drawerContent, this.content, boxScope, composer, n);
            }
        }
    }
}
