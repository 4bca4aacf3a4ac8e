/*
 * Argument-free route key that kotlinx.serialization encodes as a singleton with no fields.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable object NewCallPickerRoute
