/*
 * Lists three OMEMO key kinds; reordering the entries changes each entry's ordinal.
 */
package cu.android.chatapp.data.local.entity.omemo

enum class OmemoKeyType {
    PRE_KEY,
    SIGNED_PRE_KEY,
    CONTACT_IDENTITY_KEY,
}
