package cu.android.chatapp.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Hosts a composable in a plain ComponentActivity (or drives an activity that [open] starts) under
 * Robolectric, through the semantics tree (what an accessibility service sees): find by text,
 * click, type. [host] runs at every step the main thread takes (a [cu.android.chatapp.Phone]'s part).
 */
@OptIn(InternalComposeUiApi::class)
class ComposeScreen(open: () -> ActivityController<out ComponentActivity>, content: (@Composable () -> Unit)?, private val host: () -> Unit = {}) {
    constructor(content: @Composable () -> Unit) : this({ Robolectric.buildActivity(ComponentActivity::class.java).setup() }, content)

    init {
        // Frames come only when the clock moves, so running animations can finish.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Robolectric drops pending frame callbacks between tests, but Compose's main dispatcher
        // still believes it has asked for a frame and would never ask again: after the first test
        // nothing would recompose. Clearing its two flags lets it ask anew.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    // Compose's own frame clock and state-change sender are bound to the first test's main thread
    // objects, so later tests of the JVM would never recompose: this screen brings its own, also
    // to the windows that the activity itself composes.
    private val clock = BroadcastFrameClock()
    private var frameNanos = 0L
    private val recomposer = Recomposer(Dispatchers.Main + clock).also {
        CoroutineScope(Dispatchers.Main + clock).launch { it.runRecomposeAndApplyChanges() }
        WindowRecomposerPolicy.setFactory { _ -> it }
    }

    private val controller = open()

    /** The activity on screen (a new one once the phone has recreated it). */
    val activity: ComponentActivity get() = controller.get()

    init {
        if (content != null) activity.setContent(parent = recomposer, content = content)
        idle()
    }

    /** Lets half a second of app time pass: frames, animations and main-thread work run. */
    fun idle() {
        repeat(30) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            frameNanos += 16_000_000L
            clock.sendFrame(frameNanos)
            shadowOf(Looper.getMainLooper()).idle()
            host()
        }
    }

    /**
     * Reads [read] until [done] accepts it, letting the main thread run (and background work a
     * moment) between tries.
     */
    fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(20)
            idle()
        }
        error("condition not reached")
    }

    /** [await] for up to about half a minute: sign-in and transfers go through the server. */
    fun <T> eventually(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(14) { runCatching { return await(read, done) } }
        return await(read, done)
    }

    /** The compose roots of every window on screen: the activity's, then dialogs' and popups'. */
    private fun roots(): List<RootForTest> {
        fun find(v: View): RootForTest? = when {
            v is RootForTest -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun ownerOf(c: Context): Context = if (c is ContextWrapper && c !is Activity) ownerOf(c.baseContext) else c
        return windows.filterIsInstance<View>().filter { it.isAttachedToWindow && (it == activity.window.decorView || ownerOf(it.context) == activity) }
            .sortedBy { it != activity.window.decorView }.mapNotNull(::find).ifEmpty { error("no compose root") }
    }

    fun nodes(): List<SemanticsNode> {
        idle()
        // No frame is drawn here, so layout (which lazy lists compose their items in) is run by hand.
        return roots().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }
    }

    fun hasText(text: String): Boolean = texts().any { it.contains(text) }

    // Clickable nodes come first, so a button wins over a title with the same text.
    private fun nodeWithText(text: String): SemanticsNode = nodes().sortedByDescending {
        it.config.getOrNull(SemanticsActions.OnClick) != null
    }.firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
    } ?: error("no node with text '$text' among ${texts()}")

    fun click(text: String) {
        val node = nodeWithText(text)
        check(SemanticsProperties.Disabled !in node.config) { "'$text' is disabled" }
        val action = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: error("'$text' is not clickable")
        action()
        idle()
    }

    fun longClick(text: String) {
        val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnLongClick) != null }
        (node ?: error("'$text' has no long click")).config[SemanticsActions.OnLongClick].action!!()
        idle()
    }

    /** Types into the n-th editable field on screen. */
    fun type(fieldIndex: Int, text: String) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[fieldIndex]
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }
}
