/*
 * Adapts a JavaDataStorage to a one-argument Kotlin function; kind, fixed at construction, decides
 * how the argument is read and which static JavaDataStorage method receives it together with the
 * storage.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.datastorage.JavaDataStorage;

import kotlin.jvm.functions.Function1;

/**
 * Callback bound to a {@link JavaDataStorage}, selected by {@code kind}.
 */
public final class DataStorageCallback implements Function1 {
    public final int kind;
    public final JavaDataStorage storage;

    public DataStorageCallback(JavaDataStorage storage, int kind) {
        this.kind = kind;
        this.storage = storage;
    }

    @Override
    public final Object invoke(Object context) {
        // A kind of 0 expects a CorruptionException and any other kind expects a Context; a
        // mismatched argument fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                CorruptionException ex = (CorruptionException) context;
                return JavaDataStorage.b(storage, ex);
            default:
                Context context2 = (Context) context;
                return JavaDataStorage.a(storage, context2);
        }
    }
}
