/*
 * A Firebase ComponentFactory. When create is called with a ComponentContainer, it forwards the
 * captured Qualified key and the container to DefaultHeartBeatController.c for kind 0, or to
 * FirebaseMessagingRegistrar.a for any other kind. That call's result becomes the created
 * component instance.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int kind;
    public final Qualified qualified;

    public FirebaseComponentFactory(Qualified qualified, int kind) {
        this.kind = kind;
        this.qualified = qualified;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        Qualified qualified = this.qualified;
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.c(qualified, componentContainer);
            default:
                return FirebaseMessagingRegistrar.a(qualified, componentContainer);
        }
    }
}
