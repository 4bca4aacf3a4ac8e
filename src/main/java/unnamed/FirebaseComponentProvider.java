/*
 * Defers one of two static Firebase calls behind the Provider interface. get() casts the stored
 * argument to the type that call needs and returns the call's result on each request.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseComponentProvider implements Provider {
    // selects which component get() provides
    public final int variant;
    public final Object argument;

    public FirebaseComponentProvider(Object obj, int i) {
        this.variant = i;
        this.argument = obj;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Variant 0 needs the argument to be a String. Any other object throws
                // ClassCastException here.
                return ComponentDiscovery.a((String) this.argument);
            default:
                // Every nonzero variant treats the argument as a FirebaseApp.
                return FirebaseInstallations.e((FirebaseApp) this.argument);
        }
    }
}
