/*
 * Exposes the app's preferences DataStore, named user_prefs, as a property reachable from any
 * Context.
 */
package cu.android.chatapp.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_prefs")
