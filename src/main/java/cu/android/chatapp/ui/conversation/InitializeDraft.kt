package cu.android.chatapp.ui.conversation

import java.io.File

internal suspend fun ConversationViewModel.initializeDraft(restored:String?, chatId:String){ // Restore text draft from state; otherwise load it. Only touch UI state when still on the same chat.
    // Only a null restore triggers loading; an empty restored string is kept.
    if(restored==null){val loaded=loadDraft(chatId)?:""; if(_currentChatId.value==chatId){_draftText.value=loaded; savedStateHandle[ConversationViewModel.draftKey(chatId)]=loaded}}
    val entity=audioDraftDao.getByChatId(chatId)
    val loaded=entity?.takeIf { File(it.filePath).exists() }?.let { VoiceDraftUi(it.filePath, it.durationMs, parseWaveformJson(it.waveform)) }
    if(_currentChatId.value==chatId)_voiceDraft.value=loaded
    // A row whose file has vanished is deleted, even if the chat changed meanwhile.
    if(loaded==null&&entity!=null)audioDraftDao.deleteByChatId(chatId)
}
