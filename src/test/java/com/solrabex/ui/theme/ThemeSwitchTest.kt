package com.solrabex.ui.theme

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import app.ui.ComposeLambdaSwitch
import com.solrabex.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The theme switch reaches what a present composable draws: the "Close" label of ComposeLambdaSwitch
 * slot 1 takes AppColors.textSecondary through ChatTheme, and follows isDarkTheme() without being
 * handed the flag.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeSwitchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun resetTheme() {
        isDarkTheme().value = true
    }

    private fun closeLabelColor(): Color {
        val results = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("Close").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results.single().layoutInput.style.color
    }

    @Test
    fun switchingTheThemeRedrawsThePresentLabelInTheOtherColour() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent { ComposeLambdaSwitch(1).invoke(Unit, currentComposer, 0) }

        assertEquals(AppColors.textSecondary(true), closeLabelColor())

        // As the Settings switch does (DispatchLambda kind 4), before its prefs write.
        isDarkTheme().value = false
        compose.waitForIdle()

        assertEquals(AppColors.textSecondary(false), closeLabelColor())
        assertEquals(Color(0xFF666666), closeLabelColor())
    }
}
