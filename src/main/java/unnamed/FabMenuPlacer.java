/*
 * A Function1 with two modes, fixed by whichever constructor built it. Mode 0 passes an incoming
 * Placeable.PlacementScope, with the menu scope, placeable, index and measure scope, to
 * FloatingActionButtonMenuKt.n. Mode 1 passes an incoming NavArgumentBuilder, with a serializer,
 * index, map and string, to RouteSerializerKt.c. The shared fields target, content and extra hold
 * a different type in each mode.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

public final class FabMenuPlacer extends Object implements Function1 {

    public final int selector;

    /**
     * Holds the FloatingActionButtonMenuScope in mode 0 and the KSerializer in mode 1.
     */
    public final Object target;

    public final int index;

    /**
     * Holds the Placeable in mode 0 and the Map in mode 1.
     */
    public final Object content;

    /**
     * Holds the MeasureScope in mode 0 and the String in mode 1.
     */
    public final Object extra;

    // Constructor
    public FabMenuPlacer(FloatingActionButtonMenuScope floatingActionButtonMenuScope, Placeable placeable, int i, MeasureScope measureScope) {
        this.selector = 0;
        this.target = floatingActionButtonMenuScope;
        this.content = placeable;
        this.index = i;
        this.extra = measureScope;
    }

    // Secondary Constructor
    public FabMenuPlacer(KSerializer kSerializer, int i, Map map, String str) {
        this.selector = 1;
        this.target = kSerializer;
        this.index = i;
        this.content = map;
        this.extra = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The selector is set only by the two constructors, to 0 or 1, so the default branch runs
        // exactly for the serializer mode.
        switch (this.selector) {
            case 0:
                FloatingActionButtonMenuScope floatingActionButtonMenuScopeM = (FloatingActionButtonMenuScope) this.target;
                Placeable placeableM = (Placeable) this.content;
                // The incoming placement scope is passed last, after the four values captured at
                // construction.
                return FloatingActionButtonMenuKt.n(floatingActionButtonMenuScopeM, placeableM, this.index, (MeasureScope) this.extra, (Placeable.PlacementScope) obj);
            default:
                KSerializer getElement = (KSerializer) this.target;
                int i = this.index;
                Map argMap = (Map) this.content;
                String str = (String) this.extra;
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                // The map is cast to the raw Map type, so its key and value types are not checked
                // here.
                return RouteSerializerKt.c(getElement, i, argMap, str, navArgument);
        }
    }
}
