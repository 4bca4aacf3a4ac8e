/*
 * A Gson object constructor that creates an empty EnumSet or EnumMap for a declared generic type,
 * reading the enum class from the first type argument. If the type has no type arguments, or its
 * first argument is not a plain Class, the type and a message prefix go to
 * MultiInterfaceAdapter.throwJsonIO.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
    // 0 builds an EnumSet, any other value an EnumMap.
    public final int kind;
    public final Type type;

    public EnumCollectionConstructor(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object c() {
        // Assigned only on the success paths. On the error paths, c() returns whatever is still
        // here after throwJsonIO.
        Object result = null;
        final Type type = this.type;
        switch (this.kind) {
            case 0:
                if (type instanceof ParameterizedType) {
                    // For EnumSet<Color> this is Color.class, which gives
                    // EnumSet.noneOf(Color.class), an empty set. For EnumSet<T> or EnumSet<?
                    // extends Color> it is a TypeVariable or WildcardType, and the code takes the
                    // error path.
                    final Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        result = EnumSet.noneOf((Class) elementType);
                    } else {
                        MultiInterfaceAdapter.throwJsonIO(type, "Invalid EnumSet type: ");
                    }
                } else {
                    MultiInterfaceAdapter.throwJsonIO(type, "Invalid EnumSet type: ");
                }
                return result;
            default:
                if (type instanceof ParameterizedType) {
                    // Only the key type at index 0 decides the enum universe. The value type at
                    // index 1 is never read.
                    final Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        result = new EnumMap((Class) keyType);
                    } else {
                        MultiInterfaceAdapter.throwJsonIO(type, "Invalid EnumMap type: ");
                    }
                } else {
                    MultiInterfaceAdapter.throwJsonIO(type, "Invalid EnumMap type: ");
                }
                return result;
        }
    }
}
