/*
 * Renders DailyTaskCard inside a Column in a real MainActivity composition. The task is held in
 * remembered state so the card's claim callback can replace it with a claimed copy. The test
 * checks the unclaimed texts, clicks Claim!, and then checks that the card has recomposed into its
 * done form with the check mark.
 */
package app.ui

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solrabex.MainActivity
import com.solrabex.data.DailyTask
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A decompiled card body (Row, Box and Column through the layout holders, a remembered click
 * handler) in a real composition: claiming changes the state and the card recomposes as done.
 */
@RunWith(RobolectricTestRunner::class)
class DailyTaskCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun claimRecomposesTheCardAsDone() {
        // The same packed color value goes to both color parameters, since only texts are checked.
        val textColor = Color.Black.value.toLong()
        Robolectric.buildActivity(MainActivity::class.java).setup().get().setContent {
            val task = remember {
                // Progress equals the target and completed is true, so the card starts claimable
                // and shows the Claim! button.
                mutableStateOf(DailyTask("t1", "Watch 3 videos", targetCount = 3, progress = 3, completed = true))
            }
            Column {
                DailyTaskCard(task.value, { task.value = task.value.copy(claimed = true) }, textColor, textColor, 1f)
                    .invoke(this, currentComposer, 0)
            }
        }
        compose.onNodeWithText("Watch 3 videos").assertExists()
        // Matched as a substring, so other text in the same node does not fail the check.
        compose.onNodeWithText("3/3 \u2022 +5", substring = true).assertExists()
        compose.onNodeWithText("Claim!").performClick()
        // Done and the check mark appear only after the click's state change has recomposed the
        // card.
        compose.onNodeWithText("Done \u2713").assertExists()
        compose.onNodeWithText("Claim!").assertDoesNotExist()
        compose.onNodeWithText("\u2705").assertExists()
    }
}
