package cu.android.chatapp.data.remote.xmpp.extension.userinfo

import org.jivesoftware.smack.packet.IQ

/**
 * IQ para actualizar los datos editables del perfil propio.
 *
 * XEP: `todus:users:updatemyprofile`
 *
 * Request:
 * ```xml
 * <iq type='set'>
 *   <query xmlns='todus:users:updatemyprofile' full_name='...' age='30' province='...' />
 * </iq>
 * ```
 *
 * Campos permitidos ([EDITABLE_FIELDS]):
 * - `mobile`, `full_name`, `province`, `org_link`, `description`, `task`,
 *   `email`, `age`, `profile_picture`, `profile_thumbnail_picture`
 *
 * Cualquier otro campo lanza error en tiempo de construcción.
 *
 * @param fields Mapa de campo → valor a actualizar. Todas las claves deben ser editables.
 */
class UpdateMyProfileIq(
    private val fields: Map<String, String>,
) : UserInfoIq(
    type = IQ.Type.set,
    childElementNamespace = NAMESPACE,
) {

    companion object {
        const val NAMESPACE = "todus:users:updatemyprofile"

        val EDITABLE_FIELDS = setOf(
            "mobile",
            "full_name",
            "province",
            "org_link",
            "description",
            "task",
            "email",
            "age",
            "profile_picture",
            "profile_thumbnail_picture",
        )
    }

    /**
     * Validation runs at construction, so a bad map throws IllegalArgumentException before the IQ
     * can be sent.
     */
    init {
        validate(fields)
    }

    private fun validate(fields: Map<String, String>) {
        for ((key, value) in fields) {
            require(key in EDITABLE_FIELDS) {
                "campo no editable por el cliente: '$key' (editables: ${EDITABLE_FIELDS.sorted()})"
            }
            // An empty age skips the integer check. '30' and '-5' pass, while '30.5' or ' 30'
            // throw.
            if (key == "age" && value.isNotEmpty()) {
                requireNotNull(value.toIntOrNull()) {
                    "age debe ser un entero, recibido: '$value'"
                }
            }
        }
    }

    override fun getIQChildElementBuilder(
        bottom: IQChildElementXmlStringBuilder,
    ): IQChildElementXmlStringBuilder {
        // Sorted keys give a stable attribute order, e.g. {province, age} serializes age first. An
        // empty map yields a bare query element.
        for ((key, value) in fields.toSortedMap()) {
            bottom.attribute(key, value)
        }
        bottom.setEmptyElement()
        return bottom
    }
}
