/*
 * Captures one Compose State and, on invoke, passes it with the single argument to one of thirteen
 * functions chosen by kind. The argument's expected type depends on kind: DrawScope, Offset,
 * Float, GraphicsLayerScope or Density. It is cast rather than checked, so a mismatch shows up as
 * ClassCastException inside invoke. This class never reads the State itself; it only hands it on.
 */
package unnamed;

import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.Scrollable2DStateKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;

import cu.android.chatapp.ui.components.VoiceRecordingBarKt;
import cu.android.chatapp.ui.screens.welcome.WelcomeScreenKt;

import kotlin.jvm.functions.Function1;

// Shared lambda body over a captured State; kind selects which function is called.
public final class StateFunction1 implements Function1 {
    public final int kind;
    public final State state;

    public StateFunction1(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        // Values 0 to 11 have explicit cases; 12 and every other value reach the welcome-screen
        // branch.
        switch (this.kind) {
            case 0:
                return DefaultSingleRowTopAppBarOverride.d(this.state, (DrawScope) p1);
            case 1:
                return Draggable2DKt.b(this.state, (Offset) p1);
            case 2:
                // Cast to Float without unboxing, as in case 7, so a null p1 reaches the target
                // unchanged.
                return DraggableKt.a(this.state, (Float) p1);
            case 3:
                return FloatingActionButtonKt.e(this.state, (GraphicsLayerScope) p1);
            case 4:
                return NavigationBarKt.k(this.state, (GraphicsLayerScope) p1);
            case 5:
                return NavigationRailKt.p(this.state, (GraphicsLayerScope) p1);
            case 6:
                return Scrollable2DStateKt.a(this.state, (Offset) p1);
            case 7:
                return ScrollableStateKt.a(this.state, (Float) p1);
            case 8:
                return SwitchKt.g(this.state, (DrawScope) p1);
            case 9:
                // Cases 9 and 10 call two classes both named TabRowDefaults, from different
                // packages. The material3 one is imported, and the material one is written with
                // its full name.
                return TabRowDefaults.c(this.state, (Density) p1);
            case 10:
                return androidx.compose.material.TabRowDefaults.c(this.state, (Density) p1);
            case 11:
                return VoiceRecordingBarKt.applyRecordingGraphics(this.state, (GraphicsLayerScope) p1);
            default:
                return WelcomeScreenKt.applyWelcomeGraphics(this.state, (GraphicsLayerScope) p1);
        }
    }
}
