/*
 * Stores the inputs of one of two no-argument callbacks, picked by which public constructor is
 * used. On invoke it casts them back and hands them, with the Boolean flag, to one function whose
 * result it returns. The Boolean has its own unboxed field shared by both cases. The other five
 * inputs go into arg0 to arg4 in constructor order. The private primary constructor means selector
 * is only ever 0 or 1.
 */
package unnamed

import androidx.compose.foundation.style.ResolvedStyle
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Density
import cu.android.chatapp.domain.model.PermissionItem
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.onPermissionItemAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

// Dos lambdas fusionadas; cada constructor fija el 'selector' de la suya.
public class TaggedDispatchThunk private constructor(
    @JvmField val selector: Int,
    @JvmField val boolValue: Boolean,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?
) : Function0<Any?> {

    /**
     * Selector 1 keeps style, node, density, style1 and ref in arg0 to arg4. Ref.IntRef is a
     * mutable box, so the callee reads the value it holds when invoke runs, not when this object
     * was built.
     */
    public constructor(
        style: ResolvedStyle,
        node: StyleOuterNode,
        density: Density,
        style1: ResolvedStyle,
        ref: Ref.IntRef,
        boolValue: Boolean
    ) : this(1, boolValue, style, node, density, style1, ref)

    /**
     * Selector 0 skips boolValue when filling the slots, so function1 and function2 end up in arg3
     * and arg4.
     */
    public constructor(
        feedback: HapticFeedback,
        item: PermissionItem,
        function: Function0<*>,
        boolValue: Boolean,
        function1: Function0<*>,
        function2: Function0<*>
    ) : this(0, boolValue, feedback, item, function, function1, function2)

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val feedback = arg0 as HapticFeedback
                val item = arg1 as PermissionItem
                val function = arg2 as Function0<*>
                val function1 = arg3 as Function0<*>
                val function2 = arg4 as Function0<*>

                // boolValue is put back between function and function1, restoring the
                // constructor's parameter order.
                return onPermissionItemAction(feedback, item, function, boolValue, function1, function2)
            }
            else -> {
                val style = arg0 as ResolvedStyle
                val node = arg1 as StyleOuterNode
                val density = arg2 as Density
                val style1 = arg3 as ResolvedStyle
                val ref = arg4 as Ref.IntRef

                // Here boolValue goes last, after the Ref.IntRef.
                return StyleOuterNode.d(style, node, density, style1, ref, boolValue)
            }
        }
    }
}
