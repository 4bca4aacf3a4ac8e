package cu.android.chatapp.ui.screens.call.list

import cu.android.chatapp.R

/** Filtros de llamadas */
enum class CallFilter(val key: String, val labelRes: Int) { ALL("All", R.string.call_filter_all), MISSED("Missed", R.string.call_filter_missed) }
