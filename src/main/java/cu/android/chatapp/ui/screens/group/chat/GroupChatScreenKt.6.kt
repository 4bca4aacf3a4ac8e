package cu.android.chatapp.ui.screens.group.chat
