/*
 * Defers one of eight accessor calls on a stored WorkDatabase_Impl until invoke, so the database
 * is reached only when the function runs; t, fixed at construction, picks which static accessor is
 * applied.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class WorkDatabaseDaoProvider implements Function0 {
    public final WorkDatabase_Impl $database;
    public final int t;

    public WorkDatabaseDaoProvider(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.t = i;
        this.$database = workDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 through 6 map to g, i, e, j, f, k and h in that order; any other value,
        // including 7 and negatives, maps to l.
        switch (this.t) {
            case 0:
                return WorkDatabase_Impl.g(this.$database);
            case 1:
                return WorkDatabase_Impl.i(this.$database);
            case 2:
                return WorkDatabase_Impl.e(this.$database);
            case 3:
                return WorkDatabase_Impl.j(this.$database);
            case 4:
                return WorkDatabase_Impl.f(this.$database);
            case 5:
                return WorkDatabase_Impl.k(this.$database);
            case 6:
                return WorkDatabase_Impl.h(this.$database);
            default:
                return WorkDatabase_Impl.l(this.$database);
        }
    }
}
