/*
 * Wraps a DataStoreImpl as a no-argument Kotlin function: kind 0 calls its static d, and every
 * other kind calls its static a, passing the captured store each time.
 */
package unnamed;

import androidx.datastore.core.DataStoreImpl;

import kotlin.jvm.functions.Function0;

public final class DataStoreFunction0 implements Function0 {
    public final int kind;
    public final DataStoreImpl dataStore;

    public DataStoreFunction0(DataStoreImpl dataStore, int kind) {
        this.kind = kind;
        this.dataStore = dataStore;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DataStoreImpl.d(this.dataStore);
            default:
                return DataStoreImpl.a(this.dataStore);
        }
    }
}
