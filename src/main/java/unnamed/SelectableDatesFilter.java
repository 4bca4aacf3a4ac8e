/*
 * Wraps a SelectableDates policy and a locale into a one-argument function over a List. The list
 * is forwarded to the companion function b of the date picker state for kind 0, or of the date
 * range picker state for any other kind.
 */
package unnamed;

import androidx.compose.material3.DatePickerStateImpl;
import androidx.compose.material3.DateRangePickerStateImpl;
import androidx.compose.material3.SelectableDates;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class SelectableDatesFilter implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SelectableDates selectableDates;
    public final /* synthetic */ Locale locale;

    /**
     * The locale is captured once here, so every later call passes this same Locale object to b,
     * whatever the default locale is at that moment.
     */
    public /* synthetic */ SelectableDatesFilter(SelectableDates selectableDates, Locale locale, int i) {
        this.kind = i;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The list is the only runtime input; both targets receive the same captured policy and
        // locale ahead of it.
        switch (this.kind) {
            case 0:
                return ((DatePickerStateImpl.Companion) null).b(this.selectableDates, this.locale, (List) obj);
            default:
                return ((DateRangePickerStateImpl.Companion) null).b(this.selectableDates, this.locale, (List) obj);
        }
    }
}
