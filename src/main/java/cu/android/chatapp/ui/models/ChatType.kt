/*
 * Names the three kinds of chat; ChatUiModel defaults to PRIVATE.
 */
package cu.android.chatapp.ui.models

enum class ChatType {
    PRIVATE, GROUP, CHANNEL
}
