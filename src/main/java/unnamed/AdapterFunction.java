/*
 * Adapts one Kotlin Function1 to three callback interfaces at once: an arch-core Function, a
 * layout alignment-line provider and a colour-space double function. The int kind fixed at
 * construction picks which static helper each entry point forwards to, and the stored function
 * always goes along with the call's argument. Each entry point tests only its own kind values and
 * sends every other value to its default branch. So an instance gives sensible results only
 * through the interface whose kinds it was built with.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.layout.AlignmentLineProviderBlock;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ResolvedFlexBoxConfig;
import androidx.compose.foundation.layout.ResolvedFlexItemInfo;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.Measured;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AdapterFunction implements AlignmentLineProviderBlock, Function, DoubleFunction {

    /**
     * Passed unchanged to every helper below and never invoked here directly.
     */
    public final Function1 function;
    // Selects both the implemented interface role and the target helper
    public final int kind;

    /**
     * Neither argument is checked; a kind outside every switch still builds an instance and simply
     * reaches each default branch.
     */
    public AdapterFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object a) {
        // Kinds 2 to 10 and the default cast the argument to List, so a non-list input throws
        // ClassCastException there; only kind 1 passes it uncast. For example, an instance built
        // with kind 0 for alignment lines would land on the PositionalDataSource.f branch if
        // called through apply.
        switch (kind) {
            case 1:
                return DataSource.b(a, function);
            case 2:
                return DataSource.c((List) a, function);
            case 3:
                return DataSource.Factory.b((List) a, function);
            case 4:
                return DataSource.Factory.d((List) a, function);
            case 5:
                return ItemKeyedDataSource.h((List) a, function);
            case 6:
                return ItemKeyedDataSource.g((List) a, function);
            case 7:
                return PageKeyedDataSource.h((List) a, function);
            case 8:
                return PageKeyedDataSource.g((List) a, function);
            case 9:
                return PositionalDataSource.g((List) a, function);
            default:
                return PositionalDataSource.f((List) a, function);
        }
    }

    @Override
    public int calculateAlignmentLinePosition(Measured measured) {
        // Kinds 0, 11 and 12 pick explicit helpers; any other kind, including the data-source
        // kinds 1 to 10, falls to RowScopeInstance.a, with the function passed before the measured
        // value.
        switch (kind) {
            case 0:
                return ColumnScopeInstance.a(function, measured);
            case 11:
                return ResolvedFlexBoxConfig.a(function, measured);
            case 12:
                return ResolvedFlexItemInfo.a(function, measured);
            default:
                return RowScopeInstance.a(function, measured);
        }
    }

    @Override
    public double invoke(double a) {
        // Kinds 13 to 15 pick explicit Rgb helpers; any other kind goes to Rgb.g, always with the
        // function first and the double second.
        switch (kind) {
            case 13:
                return Rgb.h(function, a);
            case 14:
                return Rgb.e(function, a);
            case 15:
                return Rgb.b(function, a);
            default:
                return Rgb.g(function, a);
        }
    }
}
