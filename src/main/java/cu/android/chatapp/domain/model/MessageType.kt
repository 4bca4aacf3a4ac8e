/*
 * Kinds of message content, plus the room events grouped by isSystem.
 */
package cu.android.chatapp.domain.model

enum class MessageType {
    TEXT,
    SYSTEM_JOIN,
    SYSTEM_LEAVE,
    SYSTEM_KICK,
    SYSTEM_BAN,
    SYSTEM_SUBJECT_CHANGED,
    SYSTEM_NICK_CHANGED,
    SYSTEM_ROLE_CHANGED,
    CALL,
    IMAGE,
    VIDEO,
    AUDIO,
    VOICE_NOTE,
    DOCUMENT,
    FILE,
    LOCATION;

    /**
     * Goes by name only, so a new constant counts as system just when it starts with SYSTEM_.
     */
    fun isSystem(): Boolean = name.startsWith("SYSTEM_")
}
