/*
 * Turns the server's result IQs for the custom user queries into typed result objects. The
 * provider reads the top element's attributes, walks the nested elements to collect each `<user>`
 * and any `<error>`, then picks a result type by namespace. An error that carries `cn` wins over
 * every namespace, and each collected `ParsedUser` is turned into a `UserInfoResultProfile` only
 * after the walk ends.
 */
package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import android.util.Log
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.packet.IqData
import org.jivesoftware.smack.provider.IqProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Parses server IQ results for the custom user queries (getinfo, getuser, getmyprofile, etc.).
 * Reads the attributes of the top element, of nested `<user />` elements and of an `<error />` element.
 */
class UserInfoIqProvider : IqProvider<IQ>() {

    companion object {
        private const val TAG = "UserInfoIqProvider"
    }

    /**
     * Starts with the parser on the top element's start tag and returns once that element's
     * matching end tag has been consumed.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, iqData: IqData, xmlEnvironment: XmlEnvironment?): IQ {
        // Fall back to the xmlns attribute when the parser reports no namespace
        val namespace = parser.namespace.orEmpty()
            .ifEmpty { parser.getAttributeValue("", "xmlns").orEmpty() }

        // The top element's attributes must be read before the first `parser.next()`, because
        // after that the parser reports the attributes of a different element.
        val topAttrs = ParsedUser()
        topAttrs.readAttributes(parser)

        val userId = topAttrs.userId
        // This is read here for the same reason: only at this position does it belong to the top
        // element.
        val toDusVersion = parser.getAttributeValue("", "todus_version")

        val userList = mutableListOf<ParsedUser>()
        // Depth counts the open elements, with the top element as 1. For `<q><user/></q>`,
        // `<user>` raises it to 2, its end tag drops it to 1, and `</q>` brings it to 0, which
        // ends the loop.
        var depth = 1

        var errorCn: String? = null
        var errorM: String? = null

        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    depth++
                    val elementName = parser.name
                    // A `<user>` is collected at any nesting depth, not only as a direct child of
                    // the top element.
                    if (elementName == "user") {
                        val user = ParsedUser()
                        user.readAttributes(parser)
                        userList.add(user)
                    } else if (elementName == "error") {
                        // If several `<error>` elements appear, the last one's values are kept.
                        errorCn = parser.getAttributeValue("", "cn")
                        errorM = parser.getAttributeValue("", "m")
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> {
                    depth--
                }
                else -> { /* skip */ }
            }
        }

        // An `<error>` element without a `cn` attribute does not count as an error, and parsing
        // then falls through to the normal result.
        if (errorCn != null) {
            Log.w(TAG, "parse: error cn=$errorCn m=$errorM")
            return UserInfoErrorResult(errorCn, errorM.orEmpty())
        }

        return when (namespace) {
            "todus:users:getuser" -> {
                // When no `<user>` came back, an empty profile is returned instead of null.
                val user = userList.firstOrNull()?.toProfile()
                GetUserResult(user ?: UserInfoResultProfile.EMPTY)
            }
            "todus:user:getinfo" -> {
                // This namespace takes its profile from the top element's own attributes, not from
                // `<user>` children.
                GetUserInfoResult(topAttrs.toProfile())
            }
            "todus:users:getinfo" -> {
                val users = userList.map { it.toProfile() }
                GetUsersInfoResult(users)
            }
            "todus:users:getmyprofile" -> {
                val user = userList.firstOrNull()?.toProfile()
                GetMyProfileResult(user ?: UserInfoResultProfile.EMPTY)
            }
            "todus:users:updatemyprofile" -> {
                UpdateMyProfileResult()
            }
            "todus:users:getuserid" -> {
                // A missing `user_id` yields an empty id, while the version is passed on as it is
                // and may be null.
                GetUserIdResult(userId.orEmpty(), toDusVersion)
            }
            "todus:users:getinfominimal" -> {
                val users = userList.map { it.toProfile() }
                GetInfoMinimalResult(users)
            }
            else -> {
                // Any other namespace returns this shared object, whatever the element held.
                GenericUserInfoResult
            }
        }
    }

    /**
     * Holds the raw attribute strings of one element, exactly as the server sent them.
     */
    data class ParsedUser(
        var username: String? = null,
        var type: String? = null,
        var createdAt: String? = null,
        var mobile: String? = null,
        var alias: String? = null,
        var province: String? = null,
        var orgLink: String? = null,
        var description: String? = null,
        var task: String? = null,
        var email: String? = null,
        var age: String? = null,
        var pictureUrl: String? = null,
        var pictureThumbUrl: String? = null,
        var active: String? = null,
        var official: String? = null,
        var userId: String? = null,
        var userLevel: String? = null,
        var whitelistValidated: String? = null,
        var updatedAt: String? = null,
    ) {
        /**
         * The parser must be on a start tag. Every field is reassigned, and an absent attribute
         * leaves its field null.
         */
        fun readAttributes(parser: XmlPullParser) {
            alias = parser.getAttributeValue("", "alias")
            official = parser.getAttributeValue("", "official")
            active = parser.getAttributeValue("", "active")
            description = parser.getAttributeValue("", "description")
            pictureUrl = parser.getAttributeValue("", "pic_url")
            pictureThumbUrl = parser.getAttributeValue("", "pic_thumb_url")
            username = parser.getAttributeValue("", "username")
            userId = parser.getAttributeValue("", "user_id")
            createdAt = parser.getAttributeValue("", "created_at")
            type = parser.getAttributeValue("", "type")
            mobile = parser.getAttributeValue("", "mobile")
            province = parser.getAttributeValue("", "province")
            orgLink = parser.getAttributeValue("", "org_link")
            task = parser.getAttributeValue("", "task")
            email = parser.getAttributeValue("", "email")
            age = parser.getAttributeValue("", "age")
            userLevel = parser.getAttributeValue("", "user_level")
            whitelistValidated = parser.getAttributeValue("", "whitelist_validated")
            updatedAt = parser.getAttributeValue("", "updated_at")
        }

        /**
         * type, age and userLevel are cut to at most 10 characters and read as numbers; null or
         * non-numeric attributes give null.
         */
        fun toProfile() = UserInfoResultProfile(
            username = username,
            alias = alias,
            official = official?.toBooleanStrictLenientOrNull(),
            active = active?.toBooleanStrictLenientOrNull(),
            description = description,
            pictureUrl = pictureUrl,
            pictureThumbUrl = pictureThumbUrl,
            userId = userId,
            createdAt = createdAt,
            type = type?.take(10)?.toIntOrNull(),
            mobile = mobile,
            province = province,
            orgLink = orgLink,
            task = task,
            email = email,
            age = age?.take(10)?.toIntOrNull(),
            userLevel = userLevel?.take(10)?.toIntOrNull(),
            whitelistValidated = whitelistValidated?.toBooleanStrictLenientOrNull(),
            updatedAt = updatedAt,
        )
    }
}

/**
 * Matching ignores case, so "YES" gives true and "0" gives false. Any other value, such as "2" or
 * an empty string, gives null.
 */
private fun String.toBooleanStrictLenientOrNull(): Boolean? =
    when (lowercase()) {
        "1", "true", "y", "yes" -> true
        "0", "false", "n", "no" -> false
        else -> null
    }
