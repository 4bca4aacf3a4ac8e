/*
 * Implements the Firebase ComponentFactory interface by holding one int chosen at construction
 * and, on each create call, passing the ComponentContainer to one of nine static registrar methods
 * selected by that int. The object keeps no other state, so one instance can be reused across
 * calls.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * Component factory that forwards to the registrar call selected by {@code kind}.
 */
public final class ComponentFactoryDispatcher implements ComponentFactory {
    /**
     * Fixed at construction; values 0 to 7 pick a listed branch, and any other value, including a
     * negative one, falls to the last branch.
     */
    public final int kind;

    public ComponentFactoryDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return DefaultUserAgentPublisher.a(container);
            case 1:
                return ExecutorsRegistrar.g(container);
            case 2:
                return ExecutorsRegistrar.e(container);
            case 3:
                return ExecutorsRegistrar.a(container);
            case 4:
                return ExecutorsRegistrar.d(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return TransportRegistrar.c(container);
            case 7:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }
}
