package cu.android.chatapp.data.remote.xmpp

/**
 * Resolves the domain on which users' vCards / profile IQs live.
 */
fun interface IqUserDomainResolver {
    /**
     * As a fun interface it can be given as a lambda; it returns a domain only, with no localpart.
     */
    fun resolve(): String?
}
