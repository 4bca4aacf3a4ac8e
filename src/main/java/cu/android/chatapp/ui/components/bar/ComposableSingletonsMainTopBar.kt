/*
 * Holds one pre-built composable lambda for each icon, label or empty slot used by the main top
 * bar. Each is created once, when the object is first accessed, and the same instance is reused on
 * every recomposition instead of a new lambda each time. Each value comes from
 * composableLambdaInstance with a fixed integer key and false for tracking. It is then cast to the
 * plain FunctionN type a Compose slot expects, whose trailing Composer and Int parameters carry
 * the composer and change flags. Descriptions are read from string resources at composition time,
 * so they follow the current locale.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.ChevronDown
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Phone
import com.composables.icons.lucide.Search
import com.composables.icons.lucide.Trash2
import com.composables.icons.lucide.Video

import cu.android.chatapp.R

/**
 * Shared, memoized composable lambdas used by the main top bar.
 */
internal object ComposableSingletonsMainTopBar {
    /**
     * The arrow passes through mirrorBackIcon. secondBackIcon draws identical content under a
     * different key, so the two are separate instances that look the same.
     */
    internal val backIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        633066780, false
    ) @Composable {
        Icon(
            Lucide.ArrowLeft,
            contentDescription = stringResource(R.string.back_desc),
            modifier = Modifier.mirrorBackIcon()
        )
    } as Function2<Composer, Int, Unit>

    /**
     * The auto-mirrored Send icon flips itself in right-to-left layouts. The resend hint string,
     * passed as the second argument, is its content description.
     */
    internal val resendIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-910643319, false) @Composable {
            Icon(
                Icons.AutoMirrored.Rounded.Send,
                stringResource(R.string.resend_hint)
            )
        } as Function2<Composer, Int, Unit>

    /**
     * Draws nothing, for slots that must be given a lambda but should stay empty.
     * secondEmptyContent is identical apart from its key.
     */
    internal val emptyContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -373095683, false
    ) @Composable { } as Function2<Composer, Int, Unit>

    internal val videoCallText: Function2<Composer, Int, Unit> = composableLambdaInstance(
        500505891, false
    ) @Composable {
        Text(
            stringResource(R.string.video_call_desc)
        )
    } as Function2<Composer, Int, Unit>

    /**
     * A null contentDescription makes accessibility services skip this icon, so its meaning has to
     * come from content around it.
     */
    internal val phoneIconWithoutDescription: Function2<Composer, Int, Unit> = composableLambdaInstance(
        744353647, false
    ) @Composable {
        Icon(Lucide.Phone, contentDescription = null)
    } as Function2<Composer, Int, Unit>

    internal val secondEmptyContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2029251219, false
    ) @Composable { } as Function2<Composer, Int, Unit>

    /**
     * Same glyph and description as videoCallIcon, but alpha 0.38f draws it at 38% opacity. Only
     * the look changes; the lambda itself handles no clicks.
     */
    internal val disabledVideoCallIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        728427269, false
    ) @Composable {
        Icon(
            Lucide.Video,
            contentDescription = stringResource(R.string.video_call_desc),
            modifier = Modifier.alpha(0.38f)
        )
    } as Function2<Composer, Int, Unit>

    internal val searchInChatIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1927971941, false) @Composable {
            Icon(
                Lucide.Search,
                contentDescription = stringResource(R.string.search_in_chat_desc)
            )
        } as Function2<Composer, Int, Unit>

    internal val videoIconWithoutDescription: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-713985882, false) @Composable {
            Icon(Lucide.Video, contentDescription = null)
        } as Function2<Composer, Int, Unit>

    internal val secondBackIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1728980398, false
    ) @Composable {
        Icon(
            Lucide.ArrowLeft,
            contentDescription = stringResource(R.string.back_desc),
            modifier = Modifier.mirrorBackIcon()
        )
    } as Function2<Composer, Int, Unit>

    internal val disabledVoiceCallIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        325515932, false
    ) @Composable {
        Icon(
            Lucide.Phone,
            contentDescription = stringResource(R.string.voice_call_desc),
            modifier = Modifier.alpha(0.38f)
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Takes RowScope, the receiver of row-based slots such as a top bar's actions, and ignores it,
     * so the row gets no children.
     */
    internal val emptyRowContent: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        264063455, false
    ) @Composable { _: RowScope -> } as Function3<RowScope, Composer, Int, Unit>

    /**
     * The description is passed positionally as Icon's second parameter, contentDescription, as in
     * closeContextIcon below.
     */
    internal val deleteIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1855020850, false) @Composable {
            Icon(
                Lucide.Trash2,
                stringResource(R.string.delete)
            )
        } as Function2<Composer, Int, Unit>

    internal val closeContextIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2114988851, false) @Composable {
            Icon(
                Icons.Default.Close,
                stringResource(R.string.action_close_context)
            )
        } as Function2<Composer, Int, Unit>

    internal val voiceCallIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-284217211, false) @Composable {
            Icon(
                Lucide.Phone,
                contentDescription = stringResource(R.string.voice_call_desc)
            )
        } as Function2<Composer, Int, Unit>

    /**
     * Content for AnimatedContent with a Boolean target. The animation scope is unused, and the
     * flag alone picks both glyph and text: true gives ChevronDown with call_options_desc, false
     * gives Phone with voice_call_desc. Because one flag drives both, icon and description always
     * match.
     */
    internal val callOptionsOrVoiceCallIcon: Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(
            1311193632,
            false
        ) @Composable { scope: AnimatedContentScope, showOptions: Boolean ->
            Icon(
                if (showOptions) Lucide.ChevronDown else Lucide.Phone,
                stringResource(if (showOptions) R.string.call_options_desc else R.string.voice_call_desc)
            )
        } as Function4<AnimatedContentScope, Boolean, Composer, Int, Unit>

    /**
     * Text-only label for the voice call action, sharing its string with voiceCallIcon and
     * disabledVoiceCallIcon.
     */
    internal val voiceCallText: Function2<Composer, Int, Unit> = composableLambdaInstance(
        365729580, false
    ) @Composable {
        Text(
            stringResource(R.string.voice_call_desc)
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Full-opacity version of disabledVideoCallIcon, with the same glyph and description.
     */
    internal val videoCallIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(366521006, false) @Composable {
            Icon(
                Lucide.Video,
                contentDescription = stringResource(R.string.video_call_desc)
            )
        } as Function2<Composer, Int, Unit>
}
