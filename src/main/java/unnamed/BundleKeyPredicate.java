/*
 * Binds a Bundle so a one-argument function needs only a String key. invoke passes the bundle and
 * key to NavDeepLink.h for variant 0, or to NavDestinationImpl.a otherwise, and returns that
 * call's result.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDeepLink;
import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function1;

public final class BundleKeyPredicate implements Function1 {
    // Selects which check the key is passed to.
    public final int variant;
    public final Bundle bundle;

    public BundleKeyPredicate(int variant, Bundle bundle) {
        this.variant = variant;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object key) {
        switch (this.variant) {
            case 0:
                return NavDeepLink.h(this.bundle, (String) key);
            default:
                return NavDestinationImpl.a(this.bundle, (String) key);
        }
    }
}
