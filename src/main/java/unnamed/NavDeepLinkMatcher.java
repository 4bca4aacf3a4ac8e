/*
 * A Function1 that takes a String and passes it, with the NavDeepLink captured at construction, to
 * NavDestinationImpl.d for selector 0 or to NavDestinationImpl.c otherwise.
 */
package unnamed;

import androidx.navigation.NavDeepLink;
import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function1;

public final class NavDeepLinkMatcher implements Function1 {
    public final int selector;
    public final NavDeepLink link;

    public NavDeepLinkMatcher(NavDeepLink navDeepLink, int i) {
        this.selector = i;
        this.link = navDeepLink;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        NavDeepLink navDeepLink = this.link;
        // The cast happens before the switch, so a non-String argument throws ClassCastException
        // on either branch, while null passes through.
        String str = (String) obj;
        switch (i) {
            case 0:  return NavDestinationImpl.d(navDeepLink, str);
            default: return NavDestinationImpl.c(navDeepLink, str);
        }
    }
}
