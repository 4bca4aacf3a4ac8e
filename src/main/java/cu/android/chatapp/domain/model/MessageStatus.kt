/*
 * Lists the send, delivery, upload and failure states a message can report.
 */
package cu.android.chatapp.domain.model

enum class MessageStatus {
    PENDING,
    SENDING,
    SENT,
    DELIVERED,
    READ,
    ERROR,
    UPLOADING
}
