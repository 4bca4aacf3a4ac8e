/*
 * Turns a NavHostController into a no-argument action, so that navigation callbacks can be handed
 * to code that never holds the controller itself. The kind fixed at construction picks one of
 * thirty static functions in AppNavHostKt. Each of them is called with the same controller, and
 * its result is returned.
 */
package unnamed;

import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function0;

public final class NavHostActionLambda implements Function0 {
    /**
     * Values 0 to 28 reach their own branch. Any other value, including a negative one, runs the
     * default branch.
     */
    public final int kind;
    /**
     * Stored as given, with no null check, and passed unchanged to whichever target runs.
     */
    public final NavHostController navController;

    /**
     * The arguments come in the order controller then kind, which is the reverse of the field
     * declarations.
     */
    public NavHostActionLambda(NavHostController navHostController, int i) {
        this.kind = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so each invocation runs the selected target again, and calling the
        // action twice does its work twice.
        switch (this.kind) {
            case 0:
                return AppNavHostKt.V0(this.navController);
            case 1:
                return AppNavHostKt.e(this.navController);
            case 2:
                return AppNavHostKt.z0(this.navController);
            case 3:
                return AppNavHostKt.m0(this.navController);
            case 4:
                return AppNavHostKt.w(this.navController);
            case 5:
                return AppNavHostKt.U(this.navController);
            case 6:
                return AppNavHostKt.c1(this.navController);
            case 7:
                return AppNavHostKt.w1(this.navController);
            case 8:
                return AppNavHostKt.r1(this.navController);
            case 9:
                return AppNavHostKt.B1(this.navController);
            case 10:
                return AppNavHostKt.A1(this.navController);
            case 11:
                return AppNavHostKt.L0(this.navController);
            case 12:
                return AppNavHostKt.Y(this.navController);
            case 13:
                return AppNavHostKt.o(this.navController);
            case 14:
                return AppNavHostKt.r(this.navController);
            case 15:
                return AppNavHostKt.q1(this.navController);
            case 16:
                return AppNavHostKt.E(this.navController);
            case 17:
                return AppNavHostKt.j1(this.navController);
            case 18:
                return AppNavHostKt.V(this.navController);
            case 19:
                return AppNavHostKt.G0(this.navController);
            case 20:
                return AppNavHostKt.b1(this.navController);
            case 21:
                return AppNavHostKt.d2(this.navController);
            case 22:
                return AppNavHostKt.k1(this.navController);
            case 23:
                return AppNavHostKt.T(this.navController);
            case 24:
                return AppNavHostKt.X1(this.navController);
            case 25:
                return AppNavHostKt.h(this.navController);
            case 26:
                return AppNavHostKt.n0(this.navController);
            case 27:
                return AppNavHostKt.t1(this.navController);
            case 28:
                return AppNavHostKt.u0(this.navController);
            // Kind 29 and every value outside 0 to 28 end here.
            default:
                return AppNavHostKt.K(this.navController);
        }
    }
}
