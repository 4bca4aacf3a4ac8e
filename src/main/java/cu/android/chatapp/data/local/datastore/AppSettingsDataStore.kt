package cu.android.chatapp.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Renaming "app_settings" points to a different file and loses saved settings.
 */
val Context.appSettingsStore: DataStore<Preferences> by preferencesDataStore(
    name = "app_settings"
)
