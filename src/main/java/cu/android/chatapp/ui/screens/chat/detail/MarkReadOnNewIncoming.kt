package cu.android.chatapp.ui.screens.chat.detail

private suspend fun markReadOnNewIncoming(viewModel: PrivateChatViewModel) {
    // Suspends while newestIncomingId emits; it returns only on completion or cancellation.
    viewModel.newestIncomingId.collect(MarkReadCollector(viewModel))
}
