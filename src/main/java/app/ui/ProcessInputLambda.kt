package app.ui

import kotlinx.coroutines.CoroutineScope

fun processInput(session: InputSession, input: InputRequest): suspend CoroutineScope.() -> Unit = block@{
        val dispatchers = session
        // Falls back to the session's own dispatcher when the key lookup yields none
        val targetDispatcher = dispatchers.lookup(TargetDispatcherKey) as InputDispatcher? ?: dispatchers.processDispatcher
        
        // If no pipeline exists and none can be created, the block returns without processing
        // input.
        targetDispatcher.process(dispatchers.getOrCreatePipeline() ?: return@block, input)
    }
