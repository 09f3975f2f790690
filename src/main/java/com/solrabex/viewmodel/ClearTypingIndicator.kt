package com.solrabex.viewmodel

suspend fun ChatViewModel.clearTypingIndicator() {
    // 3 seconds of silence means they stopped typing.
    kotlinx.coroutines.delay(3000L)
    _isTyping.value = false
}
