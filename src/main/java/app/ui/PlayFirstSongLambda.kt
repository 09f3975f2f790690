/*
 * A coroutine body that plays the first song once. When shouldPlay is set and songs is non-empty,
 * it asks the view model to play the first song and clears the flag. create builds a fresh copy
 * for each launch, and invoke runs that copy at once with a Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.music.MusicViewModel
import com.solrabex.music.SongResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PlayFirstSongLambda(
    val viewModel: MusicViewModel?,
    val shouldPlay: MutableState<Boolean>,
    val songs: MutableState<List<*>>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PlayFirstSongLambda(viewModel, shouldPlay, songs, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PlayFirstSongLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // With an empty list the flag stays true, so a later run with songs can still play. A null
        // viewModel still clears the flag.
        if (shouldPlay.value) {
            if (songs.value.isNotEmpty()) {
                viewModel?.playSong(songs.value.first() as SongResult)
                shouldPlay.value = false
            }
        }
        return Unit
    }
}
