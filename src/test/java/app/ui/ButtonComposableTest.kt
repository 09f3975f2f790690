package app.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solrabex.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The decompiled card body and submit label of ButtonComposable, hosted by the Card and Button
 * bridges as the call sites host their content: the card shows its text, the button clicks, and
 * its label gives way to the spinner while loading.
 */
@RunWith(RobolectricTestRunner::class)
class ButtonComposableTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun cardShowsItsBodyAndTheButtonClicks() {
        val loading = mutableStateOf(false)
        val videoType = mutableStateOf(VideoType("Short", "\ud83c\udfac", 60, 2, 10, 50))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.get().setContent {
            val composer = currentComposer
            ScaffoldFactory.card(
                null, null, null, null, null,
                ComposableLambdaFactory.composableLambda(composer, 1, ButtonComposable(2, "Short videos", "Up to 60 seconds", false)),
                composer, 0, 15,
            )
            Buttons.button(
                { loading.value = true }, null, true, null, null, null, null, null, null,
                ComposableLambdaFactory.composableLambda(composer, 2, ButtonComposable(0, loading, videoType, true)),
                composer, 0, 510,
            )
        }
        compose.onNodeWithText("Short videos").assertExists()
        compose.onNodeWithText("Up to 60 seconds").assertExists()
        compose.onNodeWithText("\ud83d\ude80 Submit (50 coins)").performClick()
        compose.onNodeWithText("\ud83d\ude80 Submit (50 coins)").assertDoesNotExist()
        // The spinner never idles: its composition ends here so that later tests can settle.
        activity.destroy()
    }
}
