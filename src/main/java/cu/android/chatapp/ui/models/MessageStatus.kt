/*
 * Lists the delivery and upload states a message can show.
 */
package cu.android.chatapp.ui.models

enum class MessageStatus {
    PENDING,
    SENDING,
    SENT,
    DELIVERED,
    READ,
    ERROR,
    UPLOADING,
}
