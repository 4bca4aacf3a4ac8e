/*
 * Compares through one captured target whose role depends on the case id: an array of selector
 * functions, a comparator applied to the heads of two PeekingIterators, or a value handed to
 * SelectionRegistrarImpl.b or SemanticsSortKt.a.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.common.collect.PeekingIterator;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositeComparator implements Comparator {
    public final Object target;
    public final int caseId;

    public CompositeComparator(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // First selector that tells the two apart decides the order
                for (Function1 function1 : (Function1[]) this.target) {
                    // compareValues ranks null below any non-null value, so a selector returning
                    // null puts that element first; with selectors [a, b] and equal a results, b's
                    // result is returned.
                    int result = ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (result != 0) {
                        return result;
                    }
                }
                // Reached when the elements are equal under every selector or the selector array
                // is empty.
                return 0;
            case 1:
                // peek reads the next element without advancing either iterator, so both iterators
                // must still have an element.
                return ((Comparator) this.target).compare(((PeekingIterator) obj).peek(), ((PeekingIterator) obj2).peek());
            case 2:
                return SelectionRegistrarImpl.b((DelegatingLambda) this.target, obj, obj2);
            default:
                return SemanticsSortKt.a((Function2) this.target, obj, obj2);
        }
    }
}
