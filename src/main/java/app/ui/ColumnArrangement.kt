package app.ui

typealias ColumnArrangement = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
