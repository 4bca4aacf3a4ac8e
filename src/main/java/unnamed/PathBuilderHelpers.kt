package unnamed

import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp

import kotlin.ResultKt
import kotlin.jvm.internal.Ref

/**
 * Each path helper appends commands to the builder in the order written. Relative commands are
 * measured from the current point, so reordering them changes the shape.
 */
object PathBuilderHelpers {

    /** Moves to (moveX, moveY), draws a relative horizontal line, then a vertical line to verticalY. */
    @JvmStatic
    fun stepPath(builder: PathBuilder, moveX: Float, moveY: Float, horizontalLength: Float, verticalY: Float) {
        // For stepPath(b, 2f, 3f, 4f, 10f) the points are (2, 3), then (6, 3), then (6, 10).
        builder.moveTo(moveX, moveY)
        builder.horizontalLineToRelative(horizontalLength)
        builder.verticalLineTo(verticalY)
    }

    /** Draws a line, then vertical and horizontal lines to absolute coordinates, and closes the path. */
    @JvmStatic
    fun closeAndMoveStep(builder: PathBuilder, moveX: Float, moveY: Float, verticalY: Float, horizontalX: Float) {
        builder.lineTo(moveX, moveY)
        builder.verticalLineTo(verticalY)
        builder.horizontalLineTo(horizontalX)
        // close draws back to the start of the current subpath, so the lines before it set the
        // last edge.
        builder.close()
    }

    /** Relative vertical line, relative line, relative vertical line. */
    @JvmStatic
    fun verticalStepPath(builder: PathBuilder, upLength: Float, rightX: Float, rightY: Float, downLength: Float) {
        builder.verticalLineToRelative(upLength)
        builder.lineToRelative(rightX, rightY)
        builder.verticalLineToRelative(downLength)
    }

    /** Vertical line to verticalY, relative horizontal and vertical lines, then horizontal line to horizontalBack. */
    @JvmStatic
    fun closedVerticalStep(builder: PathBuilder, verticalY: Float, horizontalLength: Float, verticalUp: Float, horizontalBack: Float) {
        builder.verticalLineTo(verticalY)
        builder.horizontalLineToRelative(horizontalLength)
        builder.verticalLineToRelative(verticalUp)
        builder.horizontalLineTo(horizontalBack)
    }

    /** Relative horizontal, vertical and horizontal lines, then closes the path. */
    @JvmStatic
    fun closedRelativeHV(builder: PathBuilder, horizontal: Float, vertical: Float, horizontalBack: Float) {
        builder.horizontalLineToRelative(horizontal)
        builder.verticalLineToRelative(vertical)
        builder.horizontalLineToRelative(horizontalBack)
        builder.close()
    }

    /** Four relative horizontal/vertical lines, then closes the path. */
    @JvmStatic
    fun closedRelativeHVHV(builder: PathBuilder,
        horizontal1: Float, vertical1: Float, horizontal2: Float, vertical2: Float
    ) {
        builder.horizontalLineToRelative(horizontal1)
        builder.verticalLineToRelative(vertical1)
        builder.horizontalLineToRelative(horizontal2)
        builder.verticalLineToRelative(vertical2)
        builder.close()
    }

    /** Computes a / b * c + offset. */
    @JvmStatic
    fun divMulAdd(a: Int, b: Int, c: Int, offset: Int): Int =
        (a / b) * c + offset

    /** Appends a long to the prefix. */
    @JvmStatic
    fun appendLong(prefix: String, value: Long): String =
        StringBuilder(prefix).append(value).toString()

    /** Relative horizontal and vertical lines, a relative line, then closes the path. */
    @JvmStatic
    fun relativeLineClosed(builder: PathBuilder, horizontal: Float, vertical: Float, lineToX: Float, lineToY: Float) {
        builder.horizontalLineToRelative(horizontal)
        builder.verticalLineToRelative(vertical)
        builder.lineToRelative(lineToX, lineToY)
        builder.close()
    }

    /** Relative horizontal and vertical lines, a line to an absolute point, then closes the path. */
    @JvmStatic
    fun absoluteLineClosed(builder: PathBuilder, horizontal: Float, vertical: Float, lineToX: Float, lineToY: Float) {
        builder.horizontalLineToRelative(horizontal)
        builder.verticalLineToRelative(vertical)
        builder.lineTo(lineToX, lineToY)
        builder.close()
    }

    /** Starts a new path at (moveX, moveY) with a vertical line to verticalY. */
    @JvmStatic
    fun createMoveVertical(moveX: Float, moveY: Float, verticalY: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(moveX, moveY)
        builder.verticalLineTo(verticalY)
        return builder
    }

    /** Starts a new path with vertical, horizontal and relative vertical lines. */
    @JvmStatic
    fun createPathVerticalHorizontal(moveX: Float, moveY: Float, verticalY: Float, horizontalX: Float, closeY: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(moveX, moveY)
        builder.verticalLineTo(verticalY)
        builder.horizontalLineTo(horizontalX)
        builder.verticalLineToRelative(closeY)
        return builder
    }

    /** Relative line, horizontal line to horizontalX, then relative vertical line. */
    @JvmStatic
    fun lineRelativeHorizontalVertical(builder: PathBuilder, lineX: Float, lineY: Float, horizontalX: Float, verticalY: Float) {
        builder.lineToRelative(lineX, lineY)
        builder.horizontalLineTo(horizontalX)
        builder.verticalLineToRelative(verticalY)
    }

    /** Hash step for an int field: (hash(a) + b) * hash. */
    @JvmStatic
    fun hashIntCombine(a: Int, b: Int, hash: Int): Int =
        (a.hashCode() + b) * hash

    /** Hash step for a long field: (hash(force) + a) * b. */
    @JvmStatic
    fun hashLongCombine(a: Int, b: Int, force: Long): Int =
        (force.hashCode() + a) * b

    /** Hash step for a packed Color value: (hash(color) + a) * b. */
    @JvmStatic
    fun hashColorCombine(a: Int, b: Int, color: Long): Int =
        (Color(color.toULong()).hashCode() + a) * b

    /** Relative horizontal and vertical lines, absolute horizontal and vertical lines, closes and returns the nodes. */
    @JvmStatic
    fun relativeHVNodes(builder: PathBuilder, horizontalLength: Float, verticalUpLength: Float,
        horizontalRight: Float, verticalMoveY: Float,
    ): List<PathNode> {
        builder.horizontalLineToRelative(horizontalLength)
        builder.verticalLineToRelative(verticalUpLength)
        builder.horizontalLineTo(horizontalRight)
        builder.verticalLineTo(verticalMoveY)
        builder.close()
        // These are the builder's accumulated nodes, including those added before this call.
        return builder.nodes
    }

    /** Relative horizontal, vertical and horizontal lines, a vertical line to verticalEnd, closes and returns the nodes. */
    @JvmStatic
    fun closedPolyPath(builder: PathBuilder, lineToX: Float, lineToY: Float, horizontalX: Float,
        verticalEnd: Float,
    ): List<PathNode> {
        builder.horizontalLineToRelative(lineToX)
        builder.verticalLineToRelative(lineToY)
        builder.horizontalLineToRelative(horizontalX)
        builder.verticalLineTo(verticalEnd)
        builder.close()
        return builder.nodes
    }

    /** Line to a point, relative vertical and horizontal lines, closes and returns the nodes. */
    @JvmStatic
    fun lineVerticalHorizontalNodes(builder: PathBuilder, lineToX: Float, lineToY: Float, vertical: Float,
        horizontal: Float,
    ): List<PathNode> {
        builder.lineTo(lineToX, lineToY)
        builder.verticalLineToRelative(vertical)
        builder.horizontalLineToRelative(horizontal)
        builder.close()
        return builder.nodes
    }

    /** Line to a point, closes and returns the nodes. */
    @JvmStatic
    fun closeLineNodes(builder: PathBuilder, lineToX: Float, lineToY: Float): List<PathNode> {
        builder.lineTo(lineToX, lineToY)
        builder.close()
        return builder.nodes
    }

    /** Hash step for a Dp value: (hash(a) + b) * hash. */
    @JvmStatic
    fun hashDpCombine(a: Float, b: Int, hash: Int): Int =
        (a.hashCode() + b) * hash

    /** Rethrows a failed result, then returns an empty object reference. */
    @JvmStatic
    fun newObjectRef(element: Any?): Ref.ObjectRef<Any?> {
        ResultKt.b(element)
        return Ref.ObjectRef<Any?>()
    }

    /** Starts a new path with a relative vertical line and a line to (lineToX, lineToY). */
    @JvmStatic
    fun createMoveVerticalLine(moveX1: Float, moveY1: Float, verticalY: Float, lineToX: Float,
        lineToY: Float,
    ): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(moveX1, moveY1)
        builder.verticalLineToRelative(verticalY)
        builder.lineTo(lineToX, lineToY)
        return builder
    }

    /** Raises a compose runtime error whose message is the text followed by the index. */
    @JvmStatic
    fun throwComposeError(linearIndex: Int, suffix: String) {
        // The text comes first and the index second, so (5, "index ") gives "index 5".
        ComposerKt.composeImmediateRuntimeError(StringBuilder(suffix).append(linearIndex).toString())
    }

    /** Appends both strings to the builder and returns its content. */
    @JvmStatic
    fun appendBoth(builder: StringBuilder, prefix: String, suffix: String): String {
        builder.append(prefix)
        builder.append(suffix)
        return builder.toString()
    }

    /** Relative horizontal line, closes the path, then moves to (moveX, moveY). */
    @JvmStatic
    fun closeAndMove(builder: PathBuilder, horizontalLineToX: Float, moveX: Float, moveY: Float) {
        builder.horizontalLineToRelative(horizontalLineToX)
        builder.close()
        // The move after close starts a new subpath, so the next commands are not joined to the
        // closed shape.
        builder.moveTo(moveX, moveY)
    }

    /** Stores a Dp value under the given name and returns the inspector properties. */
    @JvmStatic
    fun inspectDpProperty(value: Float, info: ValueElementSequence, name: String,
        properties: InspectorInfo,
    ): ValueElementSequence {
        info[name] = Dp(value)
        return properties.properties
    }

    /** Builder holding both strings. */
    @JvmStatic
    fun concatToBuilder(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    /** Restores the canvas and sets the draw size from a packed Size value. */
    @JvmStatic
    fun restoreAndSetSize(drawContext: DrawContext, packedValue: Long) {
        // restore must match an earlier save on the same canvas; an unmatched restore fails or
        // pops the wrong state.
        drawContext.canvas.restore()
        // The packed value holds width and height as float bits in the high and low halves
        drawContext.size = Size(
            Float.fromBits((packedValue ushr 32).toInt()),
            Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()),
        )
    }

    /** Appends a packed Color's text form followed by the given string. */
    @JvmStatic
    fun appendColorString(color: Long, upLength: String, builder: StringBuilder) {
        // The Color's text form goes first, then the string.
        builder.append(Color(color.toULong()).toString())
        builder.append(upLength)
    }

}
