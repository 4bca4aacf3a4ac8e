/*
 * Reads each Preferences snapshot from the upstream flow and emits the profile photo upload
 * setting as one Boolean per snapshot.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flujo del ajuste que permite subir la foto de perfil.
 */
class ProfilePhotoUploadEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An absent key yields false, so uploading counts as disabled until the setting is
        // written.
        upstream.collect { preferences ->
            collector.emit(preferences[UserPreferencesDataStore.PROFILE_PHOTO_UPLOAD_ENABLED] ?: false)
        }
    }
}
