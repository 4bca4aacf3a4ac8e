package cu.android.chatapp.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import cu.android.chatapp.domain.model.ConnectionState

/** Padding of the main scaffold (the bottom bar's space), for screens drawn inside it. */
val LocalMainScaffoldPadding = staticCompositionLocalOf { PaddingValues() }

/** Current XMPP connection state, provided by the main scaffold. */
val LocalConnectionState = compositionLocalOf<ConnectionState> { ConnectionState.Disconnected }
