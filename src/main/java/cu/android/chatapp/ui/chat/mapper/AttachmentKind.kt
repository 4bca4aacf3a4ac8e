package cu.android.chatapp.ui.chat.mapper

/** Kind classifier for a chat attachment. */
enum class AttachmentKind { IMAGE, VIDEO, AUDIO, DOCUMENT, GENERIC }
