package cu.android.chatapp.ui.conversation

/** A link range within a text, from [start] to [end]. */
data class LinkSpan(val start: Int, val end: Int, val url: String)
