/*
 * Implements a Firebase ComponentFactory. create passes a stored string, a stored object and the
 * given ComponentContainer to one of two static methods, picked by kind.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryLambda implements ComponentFactory {
    // selects the body that create runs
    public final int kind;
    public final String modifier;
    /**
     * Must be a Component for kind 0 and a LibraryVersionComponent.VersionExtractor for any other
     * kind, or the cast in create throws ClassCastException.
     */
    public final Object alignment_line;

    public ComponentFactoryLambda(String str, int i, Object obj) {
        this.kind = i;
        this.modifier = str;
        this.alignment_line = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return switch (this.kind) {
            case 0 -> ComponentMonitor.a(this.modifier, (Component) this.alignment_line, componentContainer);
            default -> LibraryVersionComponent.a(this.modifier, (LibraryVersionComponent.VersionExtractor) this.alignment_line, componentContainer);
        };
    }
}
