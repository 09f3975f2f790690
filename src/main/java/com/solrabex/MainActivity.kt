package com.solrabex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.solrabex.viewmodel.MainViewModel
import com.solrabex.ui.theme.isDarkTheme

/** The manifest's launcher activity. */
class MainActivity : ComponentActivity() {
    val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme that the Settings switch saved; dark until it is first switched.
        isDarkTheme().value = getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("dark_theme", true)
    }
}
