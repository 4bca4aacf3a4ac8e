/*
 * A plain data class of the update-info fields, in which any field may be null. It gets equals,
 * hashCode and copy from being a data class.
 */
package cu.android.chatapp.data.remote.xmpp.extension.version

data class VersionUpdateInfoResult(
    val packageName: String?,
    val versionCode: Int?,
    val versionName: String?,
    val minRequiredVersionCode: Int?,
    val publishedAt: Long?,
    val downloadUrl: String?,
) {
    companion object {
        /**
         * Because equality is structural, any result whose six fields are all null equals EMPTY.
         */
        val EMPTY = VersionUpdateInfoResult(
            packageName = null,
            versionCode = null,
            versionName = null,
            minRequiredVersionCode = null,
            publishedAt = null,
            downloadUrl = null,
        )
    }
}
