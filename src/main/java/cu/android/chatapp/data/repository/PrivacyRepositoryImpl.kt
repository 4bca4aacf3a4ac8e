package cu.android.chatapp.data.repository

/**
 * For example, null or " " gives [], and "a, ,b " gives ["a", "b"].
 */
internal fun String?.toBlockedJidList(): List<String> =
    if (isNullOrBlank()) emptyList()
    else split(",").map { it.trim() }.filter { it.isNotBlank() }
