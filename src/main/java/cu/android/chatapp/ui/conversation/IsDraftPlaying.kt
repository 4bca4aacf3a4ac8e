/*
 * True only when playback targets this chat's voice-draft id and is playing.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.media.PlaybackState

internal fun isDraftPlaying(state:PlaybackState, chatId:String)=state.messageId=="voice_draft_$chatId"&&state.isPlaying
