/*
 * A result-type IQ that carries the parsed update-info attributes as nullable fields, and toData
 * copies them field for field into the VersionUpdateInfoResult data class.
 */
package cu.android.chatapp.data.remote.xmpp.extension.version

import org.jivesoftware.smack.packet.IQ

class VersionGetUpdateInfoResult(
    val packageName: String?,
    val versionCode: Int?,
    val versionName: String?,
    val minRequiredVersionCode: Int?,
    val publishedAt: Long?,
    val downloadUrl: String?,
) : IQ(VersionGetUpdateInfoIqNames.ELEMENT, VersionGetUpdateInfoIqNames.NAMESPACE) {
    init {
        type = Type.result
    }

    /**
     * The builder is returned unchanged, so the fields are never written back into XML and exist
     * only on the parsed object.
     */
    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder = bottom

    fun toData(): VersionUpdateInfoResult =
        VersionUpdateInfoResult(
            packageName = packageName,
            versionCode = versionCode,
            versionName = versionName,
            minRequiredVersionCode = minRequiredVersionCode,
            publishedAt = publishedAt,
            downloadUrl = downloadUrl,
        )
}
