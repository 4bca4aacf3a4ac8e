/*
 * Firebase Provider whose get passes the stored registrar to one of two ComponentRuntime entry
 * points, chosen by kind, with nothing cached between calls.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final ComponentRegistrar registrar;

    public ComponentProvider(ComponentRegistrar registrar, int ordinal) {
        this.kind = ordinal;
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        // Kind 0 uses ComponentRuntime.c; every other value uses the Builder's a.
        switch (this.kind) {
            case 0: {
                return ComponentRuntime.c(this.registrar);
            }
        }
        return ComponentRuntime.Builder.a(this.registrar);
    }
}
