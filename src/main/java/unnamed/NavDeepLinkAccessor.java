/*
 * Exposes one of eight static NavDeepLink helpers as a no-argument Function0. Kinds 0 to 6 each
 * pick one helper, any other kind falls to NavDeepLink.e, and each helper receives the stored deep
 * link.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class NavDeepLinkAccessor implements Function0 {
    // Selects which NavDeepLink value is produced on invoke.
    public final int kind;
    public final NavDeepLink deepLink;

    public NavDeepLinkAccessor(NavDeepLink navDeepLink, int kind) {
        this.kind = kind;
        this.deepLink = navDeepLink;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NavDeepLink navDeepLink = this.deepLink;
        // The result is recomputed on every invoke; nothing is cached in this object, so repeated
        // calls repeat the helper's work.
        switch (kind) {
            case 0:
                return NavDeepLink.d(navDeepLink);
            case 1:
                return NavDeepLink.c(navDeepLink);
            case 2:
                return NavDeepLink.a(navDeepLink);
            case 3:
                return NavDeepLink.i(navDeepLink);
            case 4:
                return NavDeepLink.g(navDeepLink);
            case 5:
                return NavDeepLink.b(navDeepLink);
            case 6:
                return NavDeepLink.f(navDeepLink);
            default:
                return NavDeepLink.e(navDeepLink);
        }
    }
}
