/*
 * Builds the header subtitle text: count 3 with label "online" gives "3 online", while a count
 * with no label gives an empty string.
 */
package cu.android.chatapp.ui.conversation

fun headerSubtitle(
    subtitleCount: Int?,
    subtitleLabel: String?,
): String {
    return when {
        subtitleCount != null && subtitleLabel != null -> "$subtitleCount $subtitleLabel"
        subtitleLabel != null -> subtitleLabel
        else -> ""
    }
}
