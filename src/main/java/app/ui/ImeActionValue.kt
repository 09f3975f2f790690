package app.ui

import androidx.compose.ui.text.input.ImeAction

/** [imeAction] as the value of the IME action property. */
fun ImeActionValue(imeAction: ImeAction): ImeAction = imeAction
