package app.ui

typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues
