/*
 * Emits Left for the room on the shared events flow.
 */
package cu.android.chatapp.call.group

internal suspend fun GroupCallManager.emitLeft(roomJid: String) {
    events.emit(GroupCallEvent.Left(roomJid))
}
