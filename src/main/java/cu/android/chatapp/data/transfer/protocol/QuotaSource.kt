/*
 * Supplies a server-declared size limit in bytes, or null.
 */
package cu.android.chatapp.data.transfer.protocol

interface QuotaSource {
    suspend fun currentServerDeclaredLimitBytes(): Long?
}
