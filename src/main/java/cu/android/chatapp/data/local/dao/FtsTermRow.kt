/*
 * Pairs a term string with its occurrence count as a Long.
 */
package cu.android.chatapp.data.local.dao

data class FtsTermRow(val term: String, val occurrences: Long)
