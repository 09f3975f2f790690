package app.ui

import androidx.compose.material3.TextFieldColors


/** The packed cursor colour. */
val TextFieldColors.i: Long get() = cursorColor.value.toLong()

/** The packed cursor colour of a field in error. */
val TextFieldColors.j: Long get() = errorCursorColor.value.toLong()
