/*
 * Binds a NavHostController to one of thirty navigation actions in AppNavHostKt, giving a
 * Function0 that a caller can run without holding the controller itself. The constructor stores
 * the controller and a kind index, and invoke passes the controller to the helper matching that
 * index, returning whatever the helper returns. Cases 0 to 28 are explicit; any other index ends
 * in navigateFromRouteTwo.
 */
package unnamed;

import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function0;

public final class NavHostRouteLambda implements Function0 {

	/**
	 * Chosen at construction and never changed, so each instance performs one fixed action; an
	 * index outside 0 to 28 is not rejected.
	 */
	public final int kind;
	public final NavHostController navController;

	public NavHostRouteLambda(NavHostController navController, int kind) {
		super();
		this.kind = kind;
		this.navController = navController;
	}

	@Override
	public final Object invoke() {
		// Each branch only forwards the controller, so adding an action means adding a case here
		// and building instances with its index; for example, kind 9 calls navigateToProfileScreen
		// and kind 23 calls navigateToCallsScreen.
		switch (this.kind) {
			case 0: {
				return AppNavHostKt.navigateFromRouteOne(
					this.navController
				);
			}
			case 1: {
				return AppNavHostKt.navigateAuthenticated1600(
					this.navController
				);
			}
			case 2: {
				return AppNavHostKt.navigateAuthenticated1610(
					this.navController
				);
			}
			case 3: {
				return AppNavHostKt.navigateAuthenticated1800(
					this.navController
				);
			}
			case 4: {
				return AppNavHostKt.navigateAuthenticated4150(
					this.navController
				);
			}
			case 5: {
				return AppNavHostKt.navigateAuthenticated4600(
					this.navController
				);
			}
			case 6: {
				return AppNavHostKt.popBackStackAuth(
					this.navController
				);
			}
			case 7: {
				return AppNavHostKt.navigateToInvite(
					this.navController
				);
			}
			case 8: {
				return AppNavHostKt.navigateToLogout(
					this.navController
				);
			}
			case 9: {
				return AppNavHostKt.navigateToProfileScreen(
					this.navController
				);
			}
			case 10: {
				return AppNavHostKt.navigateAuthenticated1400(
					this.navController
				);
			}
			case 11: {
				return AppNavHostKt.navigateAuthenticated1410(
					this.navController
				);
			}
			case 12: {
				return AppNavHostKt.navigateToWelcome(
					this.navController
				);
			}
			case 13: {
				return AppNavHostKt.navigateAuthenticated1710(
					this.navController
				);
			}
			case 14: {
				return AppNavHostKt.navigateToAccount(
					this.navController
				);
			}
			case 15: {
				return AppNavHostKt.navigateUpFromGroupCall(
					this.navController
				);
			}
			case 16: {
				return AppNavHostKt.navigateAuthenticated0710(
					this.navController
				);
			}
			case 17: {
				return AppNavHostKt.navigateToRegisterScreen(
					this.navController
				);
			}
			case 18: {
				return AppNavHostKt.navigateToHelp(
					this.navController
				);
			}
			case 19: {
				return AppNavHostKt.navigateAuthenticated1010(
					this.navController
				);
			}
			case 20: {
				return AppNavHostKt.navigateAuthenticated4110(
					this.navController
				);
			}
			case 21: {
				return AppNavHostKt.navigateAuthenticated4130(
					this.navController
				);
			}
			case 22: {
				return AppNavHostKt.navigateFromRouteThree(
					this.navController
				);
			}
			case 23: {
				return AppNavHostKt.navigateToCallsScreen(
					this.navController
				);
			}
			case 24: {
				return AppNavHostKt.navigateToStarred(
					this.navController
				);
			}
			case 25: {
				return AppNavHostKt.navigateToSecurity(
					this.navController
				);
			}
			case 26: {
				return AppNavHostKt.navigateAuthenticated4303(
					this.navController
				);
			}
			case 27: {
				return AppNavHostKt.navigateAuthenticated1100(
					this.navController
				);
			}
			case 28: {
				return AppNavHostKt.navigateAuthenticated2100(
					this.navController
				);
			}
			// Reached for kind 29 and for any value outside 0 to 28, so a wrong index is not
			// reported here and instead runs this helper.
			default: {
				return AppNavHostKt.navigateFromRouteTwo(
					this.navController
				);
			}
		}
	}
}
