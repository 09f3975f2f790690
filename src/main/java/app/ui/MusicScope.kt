package app.ui

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of the music screen's player sheet, that its close action runs in. */
interface MusicScope : CoroutineScope
