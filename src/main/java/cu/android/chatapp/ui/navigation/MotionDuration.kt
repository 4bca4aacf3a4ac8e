/*
 * Integer transition durations, with each enter value longer than its matching exit value.
 */
package cu.android.chatapp.ui.navigation

private object MotionDuration {
    const val PUSH_ENTER = 300
    const val PUSH_EXIT = 200
    const val TAB_ENTER = 200
    const val TAB_EXIT = 150
}
