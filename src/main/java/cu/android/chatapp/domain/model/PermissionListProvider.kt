/*
 * Supplies the fixed set of Android runtime permissions the app presents to the user, each paired
 * with a Spanish title, a description and a Lucide icon.
 */
package cu.android.chatapp.domain.model

import com.composables.icons.lucide.Bell
import com.composables.icons.lucide.Camera
import com.composables.icons.lucide.Headphones
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Wifi

object PermissionListProvider {

    /**
     * Builds a new list on every call in a fixed order (camera, microphone, notifications,
     * Bluetooth), so any caller that indexes or iterates the items depends on that order.
     */
    fun getPermissions(): List<PermissionItem> {
        // Icono de cámara cacheado
        val cameraIcon = Lucide.Camera

        // Each permission field holds the full Android permission name, so it can be passed
        // unchanged to a runtime permission request.
        return listOf(
            PermissionItem(
                permission = "android.permission.CAMERA",
                title = "Cámara",
                description = "Permite tomar fotos y grabar videos en llamadas",
                icon = cameraIcon
            ),
            PermissionItem(
                permission = "android.permission.RECORD_AUDIO",
                title = "Micrófono",
                description = "Permite enviar notas de voz y participar en llamadas",
                icon = Lucide.Headphones
            ),
            PermissionItem(
                permission = "android.permission.POST_NOTIFICATIONS",
                title = "Notificaciones",
                description = "Permite recibir notificaciones de mensajes y llamadas",
                icon = Lucide.Bell,
            ),
            PermissionItem(
                permission = "android.permission.BLUETOOTH_CONNECT",
                title = "Bluetooth",
                description = "Permite conectar auriculares y dispositivos Bluetooth",
                icon = Lucide.Wifi
            )
        )
    }
}
