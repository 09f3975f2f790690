package com.solrabex.ui.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Dark is the default: every fixed colour of the app is a dark-theme colour.
private val darkTheme = mutableStateOf(true)

/** The app's theme switch: Settings writes it (and prefs "dark_theme"), every screen reads it. */
fun isDarkTheme(): MutableState<Boolean> = darkTheme
