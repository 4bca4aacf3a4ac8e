/*
 * Holds the element name, namespace and attribute names that the update-info request, parser and
 * result share, and the parser finds attributes only under these exact names.
 */
package cu.android.chatapp.data.remote.xmpp.extension.version

object VersionGetUpdateInfoIqNames {
    const val ELEMENT: String = "query"
    const val NAMESPACE: String = "todus:version:getupdateinfo"

    const val ATTR_PACKAGE_NAME: String = "pn"
    const val ATTR_VERSION_CODE: String = "vc"
    const val ATTR_VERSION_NAME: String = "vn"
    const val ATTR_MIN_REQUIRED_VC: String = "min_required_vc"
    const val ATTR_PUBLISHED_AT: String = "published_at"
    const val ATTR_DOWNLOAD_URL: String = "download_url"
}
