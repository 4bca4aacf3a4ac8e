/*
 * Three named outcomes for a reply jump, as plain enum constants.
 */
package cu.android.chatapp.ui.conversation

enum class ReplyJumpAction { SCROLL, EXPAND_WINDOW, GIVE_UP }
