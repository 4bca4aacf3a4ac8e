/*
 * Builds the chat composer: a row with emoji, draft editor, format and attach buttons plus a
 * send-or-mic button, which gives way to a recording bar or a voice draft bar depending on state.
 * The draft lives outside as a StateFlow of text. The editor reads it and reports edits through
 * onDraftChange, while RichEditorDraftReflector keeps a RichTextState and that string in step
 * without echo loops. One RichTextState is shared by the editor and the format toolbar, so toolbar
 * toggles act on the text being edited. Taps leave as ChatAction values through onAction, and the
 * text row's height is reported only when it changes.
 */
package cu.android.chatapp.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.Bold
import com.composables.icons.lucide.Code
import com.composables.icons.lucide.Italic
import com.composables.icons.lucide.List
import com.composables.icons.lucide.ListOrdered
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Paperclip
import com.composables.icons.lucide.Send
import com.composables.icons.lucide.Smile
import com.composables.icons.lucide.Strikethrough
import com.composables.icons.lucide.Type
import com.mohamedrejeb.richeditor.model.RichSpanStyle
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.BasicRichTextEditor
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.ComposerMode
import cu.android.chatapp.domain.model.ConversationComposerState
import cu.android.chatapp.ui.conversation.ComposerContextBar
import cu.android.chatapp.ui.conversation.VoiceDraftUi
import cu.android.chatapp.ui.models.ChatAction
import cu.android.chatapp.ui.theme.AppCorner
import cu.android.chatapp.ui.theme.ChatAppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

/**
 * Both editor variants apply this tag, so a UI test finds the draft field whichever variant is
 * composed.
 */
const val DraftEditorTestTag = "draft_editor"

val InputBarRowMinHeight = 48.dp

val InputBarVerticalPadding = 24.dp

/** True when a newly measured height should be reported to the caller. */
fun shouldReportHeightChange(candidate: Dp, lastReported: Dp?): Boolean =
    lastReported == null || candidate != lastReported

/**
 * Collects the draft once and hands the State object, not its value, to the chosen editor. The
 * read then happens inside the child, so a draft change recomposes the editor rather than this
 * wrapper. The rich editor is chosen whenever a RichTextState is passed; otherwise the plain text
 * field is used.
 */
@Composable
private fun DraftEditorField(
    draftFlow: StateFlow<String>,
    onDraftChange: (String) -> Unit,
    richTextState: RichTextState?,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so a
    // draft emitted in the background shows up when the screen returns.
    val draftText = draftFlow.collectAsStateWithLifecycle()
    // The hint is resolved here once and passed to whichever editor is shown, so both display the
    // same placeholder string.
    val hint = stringResource(R.string.message_hint)
    if (richTextState != null) {
        RichEditorDraftReflector(draftText, onDraftChange, richTextState, hint, modifier)
    } else {
        PlainDraftEditor(draftText, onDraftChange, hint, modifier)
    }
}

/** Plain-text fallback editor. */
@Composable
private fun PlainDraftEditor(
    draftText: State<String>,
    onDraftChange: (String) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
) {
    // Read once per composition and reused by the decoration box, so the hint check and the field
    // always see the same value.
    val value = draftText.value
    // Every keystroke goes straight to onDraftChange; the field only shows new text after the
    // caller pushes it back through draftFlow. maxLines = 3 caps the field's growth, so longer
    // drafts stay at three lines.
    BasicTextField(
        value = value,
        onValueChange = onDraftChange,
        modifier = modifier.testTag(DraftEditorTestTag),
        textStyle =
            MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
            ),
        maxLines = 3,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            if (value.isEmpty()) {
                // Drawn before innerTextField, so the cursor and typed text paint over the hint.
                // It is shown only while the draft is the empty string; a draft of spaces hides
                // it.
                Text(
                    text = hint,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            innerTextField()
        },
    )
}

/**
 * Rich editor that keeps the draft as a markdown string in both directions:
 * external draft changes are applied to [state], and edits inside the editor are
 * exported back through [onTextChange].
 */
@Composable
private fun RichEditorDraftReflector(
    textState: State<String>,
    onTextChange: (String) -> Unit,
    state: RichTextState,
    hint: String,
    modifier: Modifier = Modifier,
) {
    // Reading the value here recomposes this function on each draft change, which restarts the
    // LaunchedEffect keyed on text below.
    val text = textState.value
    // Pairs the last text and styles with the markdown produced for them. An emission with the same
    // text and styles reuses that markdown instead of calling toMarkdown.
    val plainToMarkdownCache = remember { mutableStateOf<Pair<String, String>?>(null) }
    // The last markdown that passed between the editor and the caller in either direction. Both
    // effects read and write it, and that is what stops an exported edit from being loaded back
    // into the editor.
    val lastPushedMarkdown = remember { mutableStateOf<String?>(null) }

    // Skip markdown this editor pushed itself, so the two directions do not loop.
    LaunchedEffect(text) {
        // Example: the editor exports "**hi**", stores it here and calls onTextChange. The caller
        // feeds "**hi**" back as text, the strings match and setMarkdown is skipped, so the editor
        // keeps its content. If the caller instead sets "" after sending, it differs and the
        // editor is reset. On first composition the stored value is null, so the starting text is
        // always loaded.
        if (text != lastPushedMarkdown.value) {
            state.setMarkdown(text)
            // Recording the loaded text stops the export collector from sending the same markdown
            // straight back to the caller.
            lastPushedMarkdown.value = text
        }
    }

    // `.drop(1)` skips the initial emission before any user edit.
    LaunchedEffect(Unit) {
        // snapshotFlow drops equal consecutive values, so only changes to the text or its styles
        // reach this collector; a formatting toggle that leaves the characters unchanged emits too.
        snapshotFlow { state.annotatedString }
            .drop(1)
            .collect { annotated ->
                val key = "${annotated.text}\u0000${annotated.spanStyles}\u0000${annotated.paragraphStyles}"
                // The NUL-separated key changes whenever the characters or any span or paragraph
                // style change. For example, typing "a" then making it bold gives two different
                // keys and two toMarkdown calls.
                val cached = plainToMarkdownCache.value
                val markdown =
                    if (cached != null && cached.first == key) {
                        cached.second
                    } else {
                        // A cache miss converts the whole editor state and keeps the result as the
                        // new single entry, replacing the previous pair.
                        state.toMarkdown().also { plainToMarkdownCache.value = key to it }
                    }
                // Two different keys can still export the same markdown. In that case no callback
                // is made, so the caller sees one onTextChange per distinct markdown string.
                if (markdown != lastPushedMarkdown.value) {
                    lastPushedMarkdown.value = markdown
                    onTextChange(markdown)
                }
            }
    }

    // Shares the tag, style, three-line limit and cursor colour of the plain editor, so the two
    // variants look and test alike.
    BasicRichTextEditor(
        state = state,
        modifier = modifier.testTag(DraftEditorTestTag),
        textStyle =
            MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
            ),
        maxLines = 3,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            if (state.annotatedString.text.isEmpty()) {
                // The hint follows the editor's own text rather than the markdown draft, so it
                // hides on the first typed character, before the round trip through the caller
                // finishes.
                Text(
                    text = hint,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            innerTextField()
        },
    )
}

/**
 * Six toggle buttons that act directly on the shared RichTextState. Each button's highlight comes
 * from the style at the current selection, so the highlights follow the cursor.
 */
@Composable
private fun FormatToolbar(
    state: RichTextState,
    modifier: Modifier = Modifier,
) {
    // Read once and shared by the bold, italic and strikethrough checks below.
    val style = state.currentSpanStyle
    Box(
        modifier = modifier.fillMaxWidth().floatingPanel(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FormatToolbarButton(
                icon = Lucide.Bold,
                contentDescription = stringResource(R.string.format_bold),
                active = style.fontWeight == FontWeight.Bold,
                onClick = { state.toggleSpanStyle(SpanStyle(fontWeight = FontWeight.Bold)) },
            )
            FormatToolbarButton(
                icon = Lucide.Italic,
                contentDescription = stringResource(R.string.format_italic),
                active = style.fontStyle == FontStyle.Italic,
                onClick = { state.toggleSpanStyle(SpanStyle(fontStyle = FontStyle.Italic)) },
            )
            // contains is used because the decoration at the selection may combine line-through
            // with other decorations, such as underline.
            FormatToolbarButton(
                icon = Lucide.Strikethrough,
                contentDescription = stringResource(R.string.format_strikethrough),
                active = style.textDecoration?.contains(TextDecoration.LineThrough) == true,
                onClick = { state.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) },
            )
            // Compared by class, so any Code span counts as active whatever its field values.
            FormatToolbarButton(
                icon = Lucide.Code,
                contentDescription = stringResource(R.string.format_code),
                active = state.currentRichSpanStyle::class == RichSpanStyle.Code::class,
                onClick = { state.toggleRichSpan(RichSpanStyle.Code()) },
            )
            // The two list buttons read separate flags, so each one lights up only for its own
            // list kind.
            FormatToolbarButton(
                icon = Lucide.List,
                contentDescription = stringResource(R.string.format_list),
                active = state.isUnorderedList,
                onClick = { state.toggleUnorderedList() },
            )
            FormatToolbarButton(
                icon = Lucide.ListOrdered,
                contentDescription = stringResource(R.string.format_list_ordered),
                active = state.isOrderedList,
                onClick = { state.toggleOrderedList() },
            )
        }
    }
}

/**
 * Paints a circular tertiary background when active and switches the icon tint to onTertiary so
 * the icon stays readable on it. When inactive the background is transparent and the tint is
 * onSurfaceVariant.
 */
@Composable
private fun FormatToolbarButton(
    icon: ImageVector,
    contentDescription: String,
    active: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier.background(
                if (active) MaterialTheme.colorScheme.tertiary else Color.Transparent,
                CircleShape,
            ),
    ) {
        // A 35dp touch target holding a 22dp icon, smaller than the 48dp buttons in the input row.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(35.dp),
        ) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(22.dp),
                tint =
                    if (active) {
                        MaterialTheme.colorScheme.onTertiary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
            )
        }
    }
}

/** Message input composer: text editor, voice draft bar or recording bar. */
@Composable
fun MessageInputBar(
    text: String,
    onAction: (ChatAction) -> Unit,
    modifier: Modifier = Modifier,
    draftFlow: StateFlow<String> = remember { MutableStateFlow("") },
    onDraftChange: (String) -> Unit = {},
    voiceDraft: StateFlow<VoiceDraftUi?> = remember { MutableStateFlow(null) },
    onSendVoiceDraft: () -> Unit = {},
    onDiscardVoiceDraft: () -> Unit = {},
    hasActiveDownload: Boolean = false,
    onHeightChanged: ((Dp) -> Unit)? = null,
    isRecording: Boolean = false,
    recordingElapsedSec: StateFlow<Long> = remember { MutableStateFlow(0L) },
    recordingAmplitude: StateFlow<Int> = remember { MutableStateFlow(0) },
    recordingPeakAmplitude: StateFlow<Int> = remember { MutableStateFlow(0) },
    onCancelRecording: () -> Unit = {},
    onSendRecording: () -> Unit = {},
    isVoiceDraftPlaying: Boolean = false,
    onToggleVoiceDraftPlayback: () -> Unit = {},
    composerState: ConversationComposerState? = null,
    onCancelComposer: () -> Unit = {},
    onJumpToComposerMessage: ((String, String, String) -> Unit)? = null,
    onRecomposition: (() -> Unit)? = null,
) {
    // Runs after every successful composition of this function, so the callback is invoked once
    // per recomposition.
    SideEffect { onRecomposition?.invoke() }
    val draftText by draftFlow.collectAsStateWithLifecycle()
    // Blank drafts count as empty. For example, "   " keeps the mic button and hides the toolbar.
    // Keying remember on draftFlow rebuilds the derived state if a different flow is passed.
    val isSend by remember(draftFlow) { derivedStateOf { draftText.isNotBlank() } }
    val voiceDraftUi by voiceDraft.collectAsStateWithLifecycle()
    // The same state object goes to both the editor and the toolbar, so a toolbar toggle changes
    // the text being edited.
    val richTextState: RichTextState? = rememberRichTextState()
    var showFormatToolbar by remember { mutableStateOf(false) }

    // Closes the format toolbar whenever the draft becomes blank, for example after the caller
    // clears it on send. This also runs on first composition, when it leaves the toolbar closed.
    LaunchedEffect(isSend) {
        if (!isSend) {
            showFormatToolbar = false
        }
    }

    val density = LocalDensity.current
    val feedback = LocalHapticFeedback.current
    // The attach icon fades to tertiary while a download is active and back to onSurfaceVariant
    // when it ends.
    val attachTint by animateColorAsState(
        targetValue =
            if (hasActiveDownload) {
                MaterialTheme.colorScheme.tertiary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        label = "attach_icon_tint",
    )
    // The format icon is tinted tertiary while the toolbar is open, mirroring the toggle state.
    val formatTint by animateColorAsState(
        targetValue =
            if (showFormatToolbar) {
                MaterialTheme.colorScheme.tertiary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        label = "format_icon_tint",
    )
    // Recording takes priority over a voice draft, and a voice draft over text. With isRecording
    // true and a draft present, the recording bar is shown.
    val inputMode =
        when {
            isRecording -> InputMode.RECORDING
            voiceDraftUi != null -> InputMode.VOICE_DRAFT
            else -> InputMode.TEXT
        }

    // The two padding calls add up: 16dp on each side, 18dp at the bottom and 6dp at the top.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                .padding(horizontal = 4.dp, vertical = 6.dp),
    ) {
        // The context bar is shown only for a non-null state whose mode is not NONE.
        if (composerState != null && composerState.active != ComposerMode.NONE) {
            // The jump callback is adapted to one that accepts nullable sender and preview,
            // turning null into "" before calling the caller's version. If no jump callback is
            // given, null is passed on.
            ComposerContextBar(
                composerState,
                onCancelComposer,
                onJumpToComposerMessage?.let { jump -> { id: String, sender: String?, preview: String? -> jump(id, sender.orEmpty(), preview.orEmpty()) } },
            )
        }
        // A 50ms crossfade swaps the three bars, so a mode change is nearly instant.
        AnimatedContent(
            targetState = inputMode,
            transitionSpec = { fadeIn(tween(50)) togetherWith fadeOut(tween(50)) },
            label = "input_mode_swap",
        ) { mode ->
            when (mode) {
                InputMode.RECORDING -> {
                    // Passes the flows themselves, so elapsed time and amplitude updates are
                    // collected inside the recording bar rather than recomposing this function.
                    VoiceRecordingBar(
                        Modifier.padding(bottom = 4.dp),
                        recordingElapsedSec,
                        recordingAmplitude,
                        recordingPeakAmplitude,
                        onCancelRecording,
                        onSendRecording,
                    )
                }

                InputMode.VOICE_DRAFT -> {
                    // The lambda reads the current draft, so if the draft turns null while this
                    // mode is still fading out, the slot renders nothing.
                    voiceDraftUi?.let { draft ->
                        VoiceDraftBar(
                            draft.durationMs,
                            draft.waveform,
                            isVoiceDraftPlaying,
                            onToggleVoiceDraftPlayback,
                            onDiscardVoiceDraft,
                            onSendVoiceDraft,
                            Modifier.padding(bottom = 4.dp),
                        )
                    }
                }

                InputMode.TEXT -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        if (richTextState != null) {
                            // zIndex(1f) draws the toolbar above the input row while it slides in
                            // from one toolbar height below its resting place.
                            AnimatedVisibility(
                                visible = showFormatToolbar,
                                modifier = Modifier.fillMaxWidth().zIndex(1f),
                                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
                            ) {
                                FormatToolbar(
                                    state = richTextState,
                                    modifier = Modifier.padding(bottom = 8.dp),
                                )
                            }
                        }
                        /** Last height actually reported, so [onHeightChanged] only fires on a real change. */
                        var lastReportedHeight by remember { mutableStateOf<Dp?>(null) }
                        // The measured pixel height is turned into Dp with the current density,
                        // for example 168px at density 3.0 gives 56.dp. Relayouts that keep the
                        // same height do not call onHeightChanged.
                        Row(
                            modifier =
                                Modifier.fillMaxWidth().onSizeChanged { size ->
                                    val measuredHeight = with(density) { size.height.toDp() }
                                    if (shouldReportHeightChange(measuredHeight, lastReportedHeight)) {
                                        lastReportedHeight = measuredHeight
                                        onHeightChanged?.invoke(measuredHeight)
                                    }
                                },
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // weight(1f) gives the surface all width left after the 12dp spacer
                            // and the 48dp send button, and heightIn(min = 48.dp) keeps it at
                            // least as tall as the buttons.
                            Surface(
                                modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                                shape = AppCorner.bar,
                                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.85f),
                                tonalElevation = 2.dp,
                                shadowElevation = 4.dp,
                                border =
                                    BorderStroke(
                                        1.dp,
                                        MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                                    ),
                            ) {
                                Row(
                                    modifier = Modifier.padding(horizontal = 0.dp),
                                    verticalAlignment = Alignment.Bottom,
                                ) {
                                    IconButton(
                                        onClick = { onAction(ChatAction.EmojiClick) },
                                        modifier = Modifier.size(48.dp),
                                    ) {
                                        Icon(
                                            imageVector = Lucide.Smile,
                                            contentDescription = stringResource(R.string.smile_icon_desc),
                                        )
                                    }
                                    // The editor box takes the width left after the three 48dp
                                    // icon buttons and grows up to the editor's three-line limit.
                                    Box(
                                        modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                                        contentAlignment = Alignment.CenterStart,
                                    ) {
                                        DraftEditorField(
                                            draftFlow = draftFlow,
                                            onDraftChange = onDraftChange,
                                            richTextState = richTextState,
                                            modifier =
                                                Modifier.fillMaxWidth()
                                                    .padding(horizontal = 4.dp, vertical = 12.dp),
                                        )
                                    }
                                    // Toggles the toolbar even when the draft is blank. The effect
                                    // on isSend only closes it when the draft turns blank, so
                                    // opening it on an empty draft leaves it open.
                                    IconButton(
                                        onClick = { showFormatToolbar = !showFormatToolbar },
                                        modifier = Modifier.size(48.dp),
                                    ) {
                                        Icon(
                                            imageVector = Lucide.Type,
                                            contentDescription = stringResource(R.string.format_desc),
                                            modifier = Modifier.size(24.dp),
                                            tint = formatTint,
                                        )
                                    }
                                    IconButton(
                                        onClick = { onAction(ChatAction.AttachClick) },
                                        modifier = Modifier.size(48.dp),
                                    ) {
                                        Icon(
                                            imageVector = Lucide.Paperclip,
                                            contentDescription = stringResource(R.string.attach_desc),
                                            modifier = Modifier.size(24.dp),
                                            tint = attachTint,
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.width(12.dp))
                            // The button's action and icon come from the content's own send value,
                            // so during the crossfade the outgoing button keeps its old behaviour.
                            AnimatedContent(
                                targetState = isSend,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                                label = "send_mic_transition",
                            ) { send ->
                                FilledIconButton(
                                    onClick = {
                                        if (send) {
                                            // Send uses a confirm haptic and voice uses a
                                            // long-press haptic. The sent text is the draft as
                                            // collected, which is markdown when the rich editor is
                                            // active. This button does not clear the draft itself.
                                            feedback.performHapticFeedback(HapticFeedbackType.Confirm)
                                            onAction(ChatAction.SendMessage(draftText))
                                        } else {
                                            feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                            onAction(ChatAction.VoiceMessageClick)
                                        }
                                    },
                                    modifier = Modifier.size(48.dp).shadow(2.dp, CircleShape),
                                    shape = CircleShape,
                                    colors =
                                        IconButtonDefaults.filledIconButtonColors(
                                            containerColor =
                                                if (send) {
                                                    MaterialTheme.colorScheme.primary
                                                } else {
                                                    MaterialTheme.colorScheme.primary
                                                },
                                            contentColor =
                                                if (send) {
                                                    MaterialTheme.colorScheme.background
                                                } else {
                                                    MaterialTheme.colorScheme.background
                                                },
                                        ),
                                ) {
                                    // The content description switches with the icon, so
                                    // accessibility services announce send or voice to match what
                                    // is shown.
                                    Icon(
                                        imageVector = if (send) Lucide.Send else Icons.Rounded.Mic,
                                        contentDescription =
                                            stringResource(
                                                if (send) R.string.send_message_desc else R.string.voice_message_desc,
                                            ),
                                        modifier = Modifier.size(24.dp),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Uses only the required arguments, so the preview shows the text mode with an empty draft: the
 * hint and the mic button.
 */
@Preview
@Composable
fun PreviewMessageInputBar() {
    ChatAppTheme {
        MessageInputBar(
            text = "",
            onAction = {},
        )
    }
}
