/*
 * Composes three ScreenContentLambda instances directly, each invoked with the content's current
 * composer and flags 0, inside an activity built by Robolectric. It then checks the semantics tree
 * that the empty compose rule finds in that window. The instances share their first argument and
 * differ only in the second, the kind.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A decompiled body that calls Text and Icon with an explicit composer and flags, run in a real composition. */
@RunWith(RobolectricTestRunner::class)
class ScreenContentLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun textAndIconKindsDrawTheirContent() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val composer = currentComposer
            ScreenContentLambda(0xFFFFFFFFL shl 32, 3).invoke(composer, 0)
            ScreenContentLambda(0xFFFFFFFFL shl 32, 2).invoke(composer, 0)
            ScreenContentLambda(0xFFFFFFFFL shl 32, 0).invoke(composer, 0)
        }
        compose.onNodeWithText("Search users...").assertExists()
        // kind 2 labels its back icon, kind 0 passes no description
        compose.onNodeWithContentDescription("Back").assertExists()
        // keyIsDefined matches any node that carries a description, so a count of exactly one
        // means the Back icon is the only described node of the three kinds.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)).assertCountEquals(1)
    }
}
