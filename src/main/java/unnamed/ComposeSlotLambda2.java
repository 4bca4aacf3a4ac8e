/*
 * Captures the arguments of one of three Compose calls so they can be replayed later as a
 * (Composer, Int) function. Each constructor records a mode of 0, 1 or 2 and stores its arguments
 * in shared fields. Where the three argument shapes disagree, those fields are typed as Object.
 * invoke casts them back according to mode and passes them, followed by the composer and the
 * received int, to AppBarKt.w, AppBarKt.g or NavigationDrawerKt.a. The field names fit only some
 * modes, since the same slot holds different types in different modes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda2 implements Function2 {
    public final Modifier modifier;
    /**
     * Holds a Function2 in mode 0, an Arrangement.Horizontal in mode 1 and a
     * DrawerPredictiveBackState in mode 2. invoke casts it to the type that matches mode.
     */
    public final Object slot;
    /**
     * Holds a PaddingValues in modes 0 and 1 and a Shape in mode 2, despite the field name.
     */
    public final Object shape;
    public final float elevation;
    /**
     * Holds a BottomAppBarScrollBehavior in modes 0 and 1 and a FloatProducer in mode 2.
     */
    public final Object scrollBehavior;
    public final long colorValue;
    public final long contentColorValue;
    public final WindowInsets windowInsets;
    public final Function3 content;
    /**
     * changedBits and changedBits1 are forwarded unchanged in every mode. They come after the
     * other stored arguments and before the composer.
     */
    public final int changedBits;
    public final int changedBits1;
    /**
     * Set only by which constructor ran, and it decides the target in invoke. If the stored values
     * did not match mode, the casts in invoke would throw ClassCastException.
     */
    public final int mode;

    /**
     * Mode 0 constructor. Its parameter order is the order in which invoke passes the values to
     * AppBarKt.w, with content first.
     */
    public ComposeSlotLambda2(Function3 content, Modifier modifier, Function2 slot,
                              long colorValue, long contentColorValue, float elevation, PaddingValues shape,
                              WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior,
                              int changedBits, int changedBits1) {
        this.mode = 0;
        this.content = content;
        this.modifier = modifier;
        this.slot = slot;
        this.colorValue = colorValue;
        this.contentColorValue = contentColorValue;
        this.elevation = elevation;
        this.shape = shape;
        this.windowInsets = windowInsets;
        this.scrollBehavior = scrollBehavior;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    /**
     * Mode 1 constructor. It uses the same field types as mode 0, except that slot receives an
     * Arrangement.Horizontal, and the arguments go to AppBarKt.g with modifier first.
     */
    public ComposeSlotLambda2(Modifier modifier, long colorValue, long contentColorValue,
                              PaddingValues shape, Arrangement.Horizontal slot, float elevation,
                              WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior,
                              Function3 content, int changedBits, int changedBits1) {
        this.mode = 1;
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.contentColorValue = contentColorValue;
        this.shape = shape;
        this.slot = slot;
        this.elevation = elevation;
        this.windowInsets = windowInsets;
        this.scrollBehavior = scrollBehavior;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    /**
     * Mode 2 constructor. The drawer state goes into slot and the FloatProducer into
     * scrollBehavior, so invoke reads them back from those fields.
     */
    public ComposeSlotLambda2(DrawerPredictiveBackState drawerPredictiveBackState,
                              WindowInsets windowInsets, Modifier modifier, Shape shape,
                              long colorValue, long contentColorValue, float elevation,
                              FloatProducer floatProducer, Function3 function3,
                              int changedBits, int changedBits1) {
        this.mode = 2;
        this.slot = drawerPredictiveBackState;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.shape = shape;
        this.colorValue = colorValue;
        this.contentColorValue = contentColorValue;
        this.elevation = elevation;
        this.scrollBehavior = floatProducer;
        this.content = function3;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer. A null throws NullPointerException on unboxing,
        // and any other type throws ClassCastException.
        int intValue = (Integer) obj2;
        switch (this.mode) {
            case 0:
                Function3 content = this.content;
                Modifier modifier = this.modifier;
                Function2 function2 = (Function2) this.slot;
                long color = this.colorValue;
                long contentColor = this.contentColorValue;
                float elevation = this.elevation;
                PaddingValues paddingValues = (PaddingValues) this.shape;
                WindowInsets windowInsets = this.windowInsets;
                BottomAppBarScrollBehavior bottomAppBarScrollBehavior = (BottomAppBarScrollBehavior) this.scrollBehavior;
                int bits = this.changedBits;
                return AppBarKt.w(content, modifier, function2, color, contentColor, elevation, paddingValues, windowInsets, bottomAppBarScrollBehavior, bits, this.changedBits1, composer, intValue);
            case 1:
                Modifier modifier2 = this.modifier;
                long color2 = this.colorValue;
                long contentColor2 = this.contentColorValue;
                PaddingValues paddingValues2 = (PaddingValues) this.shape;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.slot;
                float elevation2 = this.elevation;
                WindowInsets windowInsets2 = this.windowInsets;
                BottomAppBarScrollBehavior bottomAppBarScrollBehavior2 = (BottomAppBarScrollBehavior) this.scrollBehavior;
                Function3 content2 = this.content;
                int bits2 = this.changedBits;
                return AppBarKt.g(modifier2, color2, contentColor2, paddingValues2, horizontal, elevation2, windowInsets2, bottomAppBarScrollBehavior2, content2, bits2, this.changedBits1, composer, intValue);
            // Every mode other than 0 and 1 lands here. Of the three constructors, only the third
            // sets such a value, namely 2.
            default:
                DrawerPredictiveBackState drawerPredictiveBackState = (DrawerPredictiveBackState) this.slot;
                WindowInsets windowInsets3 = this.windowInsets;
                Modifier modifier3 = this.modifier;
                Shape shape = (Shape) this.shape;
                long color3 = this.colorValue;
                long contentColor3 = this.contentColorValue;
                float elevation3 = this.elevation;
                FloatProducer floatProducer = (FloatProducer) this.scrollBehavior;
                Function3 content3 = this.content;
                int bits3 = this.changedBits;
                return NavigationDrawerKt.a(drawerPredictiveBackState, windowInsets3, modifier3, shape, color3, contentColor3, elevation3, floatProducer, content3, bits3, this.changedBits1, composer, intValue);
        }
    }
}
