package app.ui

typealias TextIntrinsics = androidx.compose.ui.text.ParagraphIntrinsics
