/*
 * Gives a two-level quality rating, either Good or Poor.
 */
package cu.android.chatapp.domain.model

enum class QualityState {
    Good,
    Poor,
}
