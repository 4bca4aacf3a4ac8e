/*
 * Replays a navigation item composable as a Function2 over (Composer, Integer). It captures four
 * content slots, a selected flag, two click callbacks and a changed mask. kind 0 sends them to
 * NavigationBarKt.h and any other value to NavigationRailKt.a, so the same captured values can
 * drive either target. The argument order is identical in both branches.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationLambda implements Function2 {
    public final int kind;
    public final Function2 content1;
    public final Function2 content2;
    public final Function2 content3;
    public final Function2 content4;
    /**
     * Captured once at construction, so the target sees a different selection value only through a
     * new instance.
     */
    public final boolean selected;
    public final Function0 onClick1;
    public final Function0 onClick2;
    /**
     * Construction-time mask, forwarded just before the composer. The invoke-time value follows
     * the composer.
     */
    public final int changed;

    public NavigationLambda(Function2 content1, Function2 content2, Function2 content3, Function2 content4,
            boolean selected, Function0 onClick1, Function0 onClick2, int changed, int kind) {
        this.kind = kind;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.selected = selected;
        this.onClick1 = onClick1;
        this.onClick2 = onClick2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return NavigationBarKt.h(content1, content2, content3, content4, selected, onClick1, onClick2,
                            changed, composer, updatedChanged);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = (Integer) changedArg;
                    return NavigationRailKt.a(content1, content2, content3, content4, selected, onClick1, onClick2,
                            changed, composer, updatedChanged);
                }
        }
    }
}
