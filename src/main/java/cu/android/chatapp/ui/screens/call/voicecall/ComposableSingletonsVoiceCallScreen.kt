/*
 * Renders fixed composable bodies for the voice call screen: two active-call layouts, two
 * incoming-call layouts and three white phone icons. Each active layout sizes a Box to the whole
 * screen, fills it with a theme colour, applies a gradient modifier and places ActiveCallContent
 * at the top start with sample values. Every callback passed in is an empty lambda, so taps do
 * nothing. No state is shared between the functions, so they can be called in any order.
 */
package cu.android.chatapp.ui.screens.call.voicecall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Phone
import com.composables.icons.lucide.PhoneOff
import cu.android.chatapp.R
import cu.android.chatapp.data.remote.webrtc.AudioRoute
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.ui.theme.extendedColors
import cu.android.chatapp.ui.theme.mediaGradient
import cu.android.chatapp.ui.theme.topGradient

// Static composable bodies of the voice call screen: sample call contents and call button icons.
object ComposableSingletonsVoiceCallScreen {

    @Composable
    fun previewActiveCallTopGradient() {
        // Read from the current theme, so the colour follows whichever color scheme encloses this
        // call.
        val bg = MaterialTheme.colorScheme.background
        // fillMaxSize comes before background so the colour covers the whole available area rather
        // than only the size of the content.
        Box(
            modifier = Modifier.fillMaxSize().background(bg).topGradient(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Arguments are positional, so their order must match ActiveCallContent's parameter
            // list. The selected route, SPEAKER, is one of the routes in the set passed after it.
            ActiveCallContent(
                "Carlos Ruiz",
                null,
                CallState.Connected("preview"),
                87,
                false,
                true,
                AudioRoute.SPEAKER,
                setOf(AudioRoute.EARPIECE, AudioRoute.SPEAKER),
                false,
                {},
                {},
                { _ -> },
                {},
                {},
                {},
            )
        }
    }

    @Composable
    fun previewActiveCallMediaGradient() {
        val grey = MaterialTheme.extendedColors.greyBackground
        Box(
            modifier = Modifier.fillMaxSize().background(grey).mediaGradient(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Differs from the first layout in both boolean flags, in selecting EARPIECE and in
            // offering three routes including BLUETOOTH, so the two layouts show different route
            // choices.
            ActiveCallContent(
                "Carlos Ruiz",
                null,
                CallState.Connected("preview"),
                87,
                true,
                false,
                AudioRoute.EARPIECE,
                setOf(
                    AudioRoute.EARPIECE,
                    AudioRoute.BLUETOOTH,
                    AudioRoute.SPEAKER,
                ),
                false,
                {},
                {},
                { _ -> },
                {},
                {},
                {},
            )
        }
    }

    @Composable
    fun previewIncomingCallFirst() {
        IncomingCallContent(
            "Ana López",
            null,
            {},
            {},
        )
    }

    @Composable
    fun previewIncomingCallSecond() {
        // Passes exactly the same arguments as previewIncomingCallFirst; only the function name
        // differs.
        IncomingCallContent(
            "Ana López",
            null,
            {},
            {},
        )
    }

    @Composable
    fun rejectCallIconPreview() {
        // Uses the same PhoneOff image as endCallIconPreview, so only the string resource for the
        // content description tells the two apart to accessibility services.
        Icon(
            imageVector = Lucide.PhoneOff,
            contentDescription = stringResource(R.string.reject_call),
            modifier = Modifier.size(28.dp),
            tint = Color.White,
        )
    }

    @Composable
    fun acceptCallIconPreview() {
        // The content description comes from a string resource, so it follows the app's
        // localization. The 28 dp size and white tint match the other two icons.
        Icon(
            imageVector = Lucide.Phone,
            contentDescription = stringResource(R.string.accept_audio_call),
            modifier = Modifier.size(28.dp),
            tint = Color.White,
        )
    }

    @Composable
    fun endCallIconPreview() {
        Icon(
            imageVector = Lucide.PhoneOff,
            contentDescription = stringResource(R.string.end_call),
            modifier = Modifier.size(28.dp),
            tint = Color.White,
        )
    }
}
