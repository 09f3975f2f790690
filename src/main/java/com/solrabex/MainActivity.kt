package com.solrabex

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.solrabex.ui.theme.isDarkTheme

/** The manifest's launcher activity. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme that the Settings switch saved; dark until it is first switched.
        isDarkTheme().value = getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("dark_theme", true)
    }
}
