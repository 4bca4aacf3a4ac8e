/*
 * Packs two different two-argument callbacks into one class. Each constructor sets kind and stores
 * three captured values in untyped fields, and invoke casts them back to the types that
 * constructor accepted. Kind 0 sends a four-argument function, Constraints and the width, together
 * with the runtime Composer and Int, to y. Kind 1 sends the width, a BackdropScaffoldState and a
 * FloatRef, together with the runtime IntSize and Constraints, to e.
 */
package unnamed

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.y
import androidx.compose.material.e
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

import kotlin.jvm.internal.Ref

// Two-argument function; each constructor fixes which body runs.
class BackdropScaffoldLambda : (Any?, Any?) -> Any? {
    /**
     * Only 0 and 1 are ever stored, so the else branch of invoke runs exactly for kind 1.
     */
    val kind: Int
    val `$backdropWidth`: Float
    /**
     * Field names do not match their contents: for kind 0 floatRef holds the four-argument
     * function and $backdropState holds Constraints.
     */
    val floatRef: Any?
    val `$backdropState`: Any?

    constructor(`$backdropWidth`: Float, floatRef: BackdropScaffoldState?, `$backdropState`: Ref.FloatRef?) {
        kind = 1
        this.`$backdropWidth` = `$backdropWidth`
        this.floatRef = floatRef
        this.`$backdropState` = `$backdropState`
    }

    /**
     * The constructors accept nulls, but each cast here targets a non-null type, so a null field
     * throws at invoke rather than at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> y(
                floatRef as Function4<*, *, *, *, *>,
                `$backdropState` as Constraints,
                `$backdropWidth`,
                p1 as Composer,
                p2 as Int,
            )
            else -> e(
                `$backdropWidth`,
                floatRef as BackdropScaffoldState,
                `$backdropState` as Ref.FloatRef,
                p1 as IntSize,
                p2 as Constraints,
            )
        }

    constructor(floatRef: Function4<*, *, *, *, *>?, `$backdropState`: Constraints?, `$backdropWidth`: Float) {
        kind = 0
        this.floatRef = floatRef
        this.`$backdropState` = `$backdropState`
        this.`$backdropWidth` = `$backdropWidth`
    }
}
