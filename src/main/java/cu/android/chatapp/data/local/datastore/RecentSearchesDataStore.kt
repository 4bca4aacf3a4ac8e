package cu.android.chatapp.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import cu.android.chatapp.domain.repository.RecentSearchesRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.Normalizer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** Store del DataStore de la app con este privado debe ir aquí */
private val Context.recentSearchesStore: DataStore<Preferences> by preferencesDataStore(
    name = "search_recents"
)

/**
 * Guarda las ultimos busquedas globales, en DataStore Preferences
 */
@Singleton
class RecentSearchesDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) : RecentSearchesRepository {

    // A failing read yields an empty list instead of ending the flow.
    override fun observe(): Flow<List<String>> =
        context.recentSearchesStore.data
            .catch { emit(emptyPreferences()) }
            .map { prefs -> decode(prefs[KEY_RECENTS]) }

    override suspend fun record(rawQuery: String) {
        // Whitespace runs collapse, so "  hola   mundo " is stored as "hola mundo".
        val term = rawQuery.trim().replace(WHITESPACE, " ")
        // Terms shorter than two characters are never recorded.
        if (term.length < MIN_LENGTH) return
        val key = normalize(term)

        context.recentSearchesStore.edit { prefs ->
            val current = decode(prefs[KEY_RECENTS])
            val updated = buildList {
                add(term) // si lo pone demasiadas veces como 1ro estara primero
                // Arrastrar anteriores menos si es igual o son termino tal que el nuevo es una decendencia del anterior al que se le agrega algo lo simple seria que no los guarde pero agregaria mucha lógica es para los usuarios torpes nada mas, siempre con el mas simple me quedo
                current.filterNotTo(mutableListOf()) { existing ->
                    val k = normalize(existing)
                    // Drops entries equal to, or a prefix of, the new term after normalizing:
                    // recording "cafe con" removes "Café" and "caf".
                    k == key || key.startsWith(k)
                }.let { addAll(it) }
            }
            // At most five are kept, newest first.
            prefs[KEY_RECENTS] = encode(updated.take(MAX_RECENTS))
        }
    }

    override suspend fun remove(rawQuery: String) {
        // Only exact normalized matches are removed; prefixes stay.
        val key = normalize(rawQuery)
        context.recentSearchesStore.edit { prefs ->
            val kept = decode(prefs[KEY_RECENTS]).filterNot { normalize(it) == key }
            prefs[KEY_RECENTS] = encode(kept)
        }
    }

    override suspend fun clearAll() {
        context.recentSearchesStore.edit { it.remove(KEY_RECENTS) }
    }

    // ---- helpers ----

    private fun normalize(s: String): String {
        val lower = s.lowercase()
        // NFD splits accented letters so DIACRITICS can strip the marks: "Canción" becomes
        // "cancion".
        return Normalizer.normalize(lower, Normalizer.Form.NFD).replace(DIACRITICS, "")
    }

    // Backslashes are escaped first, otherwise the escape added for each "|" would be doubled:
    // "a|b\c" becomes "a\|b\\c".
    private fun encode(terms: List<String>): String =
        terms.joinToString(SEPARATOR) { it.replace(BACKSLASH, "\\\\").replace(SEPARATOR, ESCAPED_SEPARATOR) }

    private fun decode(raw: String?): List<String> {
        if (raw.isNullOrEmpty()) return emptyList()
        val out = mutableListOf<String>()
        val cur = StringBuilder()
        var i = 0
        while (i < raw.length) {
            // Escape pairs are checked before a lone separator, so an escaped "|" stays in the
            // term.
            val pair = raw.substring(i, minOf(i + 2, raw.length))
            when {
                pair == ESCAPED_SEPARATOR -> { cur.append(SEPARATOR); i += 2 }
                pair == "\\\\" -> { cur.append(BACKSLASH); i += 2 }
                raw[i].toString() == SEPARATOR -> { out.add(cur.toString()); cur.setLength(0); i += 1 }
                else -> { cur.append(raw[i]); i += 1 }
            }
        }
        if (cur.isNotEmpty()) out.add(cur.toString())
        return out.filter { it.isNotBlank() }
    }

    companion object {
        private const val BACKSLASH = "\\"
        private const val SEPARATOR = "|"
        private const val ESCAPED_SEPARATOR = "\\|"
        private const val MAX_RECENTS = 5
        private const val MIN_LENGTH = 2
        private val WHITESPACE = Regex("\\s+")
        private val DIACRITICS = Regex("\\p{Mn}+")
        private val KEY_RECENTS = stringPreferencesKey("terms")
    }
}
