package app.ui

import androidx.compose.ui.semantics.SemanticsActions

/** The semantics key of the request-focus action. */
val SearchMetadataLibraryContent = SemanticsActions.RequestFocus
