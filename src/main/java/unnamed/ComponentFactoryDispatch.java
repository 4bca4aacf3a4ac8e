/*
 * Adapts one captured object into a Firebase ComponentFactory: create hands that object and the
 * container to one of five static methods on Component. Both fields are final, so every create
 * call on one instance goes to the same method.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// One class backs several component factories; kind selects which one runs.
public final class ComponentFactoryDispatch implements ComponentFactory {
    public final int kind;
    public final Object captured;

    public ComponentFactoryDispatch(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.kind;
        Object obj = this.captured;
        // Kinds 0 to 3 each have their own method; 4 and any other value, negatives included, fall
        // through to Component.a.
        switch (i) {
            case 0:
                return Component.c(obj, componentContainer);
            case 1:
                return Component.e(obj, componentContainer);
            case 2:
                return Component.d(obj, componentContainer);
            case 3:
                return Component.b(obj, componentContainer);
            default:
                return Component.a(obj, componentContainer);
        }
    }
}
