/*
 * Why editBlockedReason refused an edit, one value per failed check.
 */
package cu.android.chatapp.domain.model

enum class EditBlockedReason { NOT_OWN, RETRACTED, WINDOW_EXPIRED }
