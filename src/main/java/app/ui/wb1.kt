package app.ui

typealias wb1 = androidx.compose.foundation.text.KeyboardOptions
