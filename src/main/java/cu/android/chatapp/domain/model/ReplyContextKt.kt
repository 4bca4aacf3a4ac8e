/*
 * Sets the edit window to 15 × 60 × 1000 = 900,000 milliseconds, fifteen minutes.
 */
@file:JvmName("ReplyContextKt")

package cu.android.chatapp.domain.model

const val EDIT_WINDOW_MS = 15L * 60 * 1000
