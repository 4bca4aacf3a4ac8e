package cu.android.chatapp.data.transfer.protocol

/**
 * The upload goes to putUrl, with the headers the slot names, and the file is fetched later from
 * getUrl.
 */
data class SlotHandle(
    val putUrl: String,
    val getUrl: String,
    val headers: Map<String, String> = emptyMap()
)
