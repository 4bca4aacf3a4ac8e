/*
 * Five ordered buckets, NOW through LONG, for coarsely grading elapsed time.
 */
package cu.android.chatapp.ui.conversation

internal enum class EditedAgo { NOW, MINUTES, HOURS, DAYS, LONG }
