package app.ui

import androidx.activity.result.ActivityResult

// An activity result's (speech recognition's) members under their R8 names: c the result code, e the data.

val ActivityResult.c: Int get() = resultCode
val ActivityResult.e: android.content.Intent? get() = data
