package app.ui

// MainActivity.serverManager(): the chat view model, which joins a group by an invite link.
typealias ServerManager = com.solrabex.viewmodel.ChatViewModel
