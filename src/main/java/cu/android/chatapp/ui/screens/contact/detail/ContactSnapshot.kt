/*
 * Holds contact profile fields, each nullable and null by default, so any subset can be set.
 */
package cu.android.chatapp.ui.screens.contact.detail

data class ContactSnapshot(
    val alias: String? = null,
    val description: String? = null,
    val pictureUrl: String? = null,
    val pictureThumbUrl: String? = null,
    val official: Boolean? = null,
    val active: Boolean? = null,
)
