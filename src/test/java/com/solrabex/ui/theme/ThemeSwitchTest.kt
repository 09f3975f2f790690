package com.solrabex.ui.theme

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import app.ui.ComposeLambdaSwitch
import app.ui.DispatchLambda
import com.solrabex.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The theme switch reaches what a present composable draws: the "Close" label of ComposeLambdaSwitch
 * slot 1 takes AppColors.textSecondary through ChatTheme, and follows isDarkTheme() without being
 * handed the flag. The switch is the present one: DispatchLambda kind 4 over the activity's prefs.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeSwitchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = mutableListOf<ActivityController<MainActivity>>()

    // The theme state outlives the activity: each test ends its activity, then resets the state and
    // lets the main looper deliver that write before Robolectric clears the looper.
    @After
    fun resetTheme() {
        started.forEach { it.pause().stop().destroy() }
        isDarkTheme().value = true
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup().get()

    private fun closeLabelColor(): Color {
        val results = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("Close").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results.single().layoutInput.style.color
    }

    @Test
    fun switchingTheThemeRedrawsThePresentLabelInTheOtherColour() {
        val activity = start()
        activity.setContent { ComposeLambdaSwitch(1).invoke(Unit, currentComposer, 0) }

        assertEquals(AppColors.textSecondary(true), closeLabelColor())

        val prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        DispatchLambda(4, prefs).invoke(false)
        compose.waitForIdle()

        assertFalse(isDarkTheme().value)
        assertFalse(prefs.getBoolean("dark_theme", true))
        assertEquals(AppColors.textSecondary(false), closeLabelColor())
        assertEquals(Color(0xFF666666), closeLabelColor())
    }

    @Test
    fun theSavedLightThemeHoldsFromTheStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("dark_theme", false).commit()

        val activity = start()
        activity.setContent { ComposeLambdaSwitch(1).invoke(Unit, currentComposer, 0) }

        assertFalse(isDarkTheme().value)
        assertEquals(AppColors.textSecondary(false), closeLabelColor())
    }
}
