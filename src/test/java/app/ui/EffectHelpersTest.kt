/*
 * Checks that the launch and observe effect helpers, called with the runtime's current composer in
 * an activity's content, start again when their key changes. A snapshot state holds the key. Each
 * launch appends its key to one list, and each disposable result appends its key to another list
 * when disposed, so the two lists record the order of starts and stops.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The in-tree effect helpers, joined to the runtime's composer, in a real composition. */
@RunWith(RobolectricTestRunner::class)
class EffectHelpersTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun effectsRestartWhenTheirKeyChanges() {
        val key = mutableStateOf(1)
        val launched = mutableListOf<Int>()
        val disposed = mutableListOf<Int>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Reading the state here subscribes this content to it, so setting the key to 2
            // recomposes with k = 2.
            val k = key.value
            EffectHelpers.launchEffect(k, { launched += k }, currentComposer)
            EffectHelpers.observeEffect(k, {
                object : DisposableEffectResult {
                    override fun dispose() {
                        disposed += k
                    }
                }
            }, currentComposer)
            Text("key $k")
        }
        rule.waitForIdle()
        key.value = 2
        rule.onNodeWithText("key 2").assertExists()
        // Trace: key 1 launches, then key 2 launches, but only key 1's result is disposed, because
        // key 2's effect is still active.
        assertEquals(listOf(1, 2), launched)
        assertEquals(listOf(1), disposed)
    }
}
