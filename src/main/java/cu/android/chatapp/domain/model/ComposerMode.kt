/*
 * Names which composer action is active: none, replying or editing.
 */
package cu.android.chatapp.domain.model

enum class ComposerMode { NONE, REPLY, EDIT }
