/*
 * Adapts a Gson InstanceCreator to the ObjectConstructor interface, so each construct call gets
 * its object from the stored creator.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructor implements ObjectConstructor {
    public final InstanceCreator creator;
    public final int kind;
    public final Type type;

    public InstanceCreatorConstructor(InstanceCreator instanceCreator, Type type, int i) {
        this.kind = i;
        this.creator = instanceCreator;
        this.type = type;
    }

    @Override
    public final Object construct() {
        int i = this.kind;
        InstanceCreator instanceCreator = this.creator;
        // Both branches call the creator's a method, so the result is the same whatever kind
        // holds. A null creator throws NullPointerException here.
        switch (i) {
            case 0:
                return instanceCreator.a();
            default:
                return instanceCreator.a();
        }
    }
}
