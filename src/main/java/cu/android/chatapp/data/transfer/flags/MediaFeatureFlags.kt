/*
 * Each flag lives in a MutableStateFlow seeded from the preferences at construction and kept
 * current by one change listener, so readers collect the read-only StateFlows and never query the
 * preferences. The upload limit is read through one helper both at start and on change, so its
 * floor of one holds in both places. Keys the listener does not know are ignored.
 */
package cu.android.chatapp.data.transfer.flags

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Media-transfer flags kept in their own preferences file; a value written there shows up in the
 * flows at once. Unset flags take the defaults below.
 */
@Singleton
class MediaFeatureFlags @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Declared after prefs because property initialisers run in order and this one reads it.
     */
    private val _maxConcurrentUploads = MutableStateFlow(readMaxConcurrentUploads())
    val maxConcurrentUploads: StateFlow<Int> = _maxConcurrentUploads.asStateFlow()
    /**
     * Each worker or recovery flag defaults to true when its key is unset, here and in the
     * listener alike.
     */
    private val _useUploadWorker = MutableStateFlow(prefs.getBoolean(KEY_UPLOAD_WORKER, true))
    val useUploadWorker: StateFlow<Boolean> = _useUploadWorker.asStateFlow()
    private val _useDownloadWorker = MutableStateFlow(prefs.getBoolean(KEY_DOWNLOAD_WORKER, true))
    val useDownloadWorker: StateFlow<Boolean> = _useDownloadWorker.asStateFlow()
    private val _useStrictSlotRecovery = MutableStateFlow(prefs.getBoolean(KEY_STRICT_SLOT_RECOVERY, true))
    val useStrictSlotRecovery: StateFlow<Boolean> = _useStrictSlotRecovery.asStateFlow()

    // Held in a field: SharedPreferences keeps its listeners only weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, key ->
        when (key) {
            // A removed key also reaches the listener, so the flow falls back to its default.
            KEY_MAX_CONCURRENT_UPLOADS -> _maxConcurrentUploads.value = readMaxConcurrentUploads()
            KEY_UPLOAD_WORKER -> _useUploadWorker.value = p.getBoolean(key, true)
            KEY_DOWNLOAD_WORKER -> _useDownloadWorker.value = p.getBoolean(key, true)
            KEY_STRICT_SLOT_RECOVERY -> _useStrictSlotRecovery.value = p.getBoolean(key, true)
        }
    }

    /**
     * Registered only after every flow and the listener exist, so no change can reach an
     * uninitialised field.
     */
    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A stored 0 or negative count reads as 1, e.g. -3 becomes 1, so uploads are never limited to
     * none.
     */
    private fun readMaxConcurrentUploads(): Int =
        prefs.getInt(KEY_MAX_CONCURRENT_UPLOADS, DEFAULT_MAX_CONCURRENT_UPLOADS).coerceAtLeast(1)

    companion object {
        const val PREFS_NAME = "media_feature_flags"
        const val KEY_MAX_CONCURRENT_UPLOADS = "max_concurrent_uploads"
        const val KEY_UPLOAD_WORKER = "use_upload_worker"
        const val KEY_DOWNLOAD_WORKER = "use_download_worker"
        const val KEY_STRICT_SLOT_RECOVERY = "use_strict_slot_recovery"
        const val DEFAULT_MAX_CONCURRENT_UPLOADS = 2
    }
}
