package app.ui

import androidx.activity.result.ActivityResult

// An activity result (speech recognition's) under its R8 name: c the result code, e the data.
typealias m4 = ActivityResult

val ActivityResult.c: Int get() = resultCode
val ActivityResult.e: android.content.Intent? get() = data
