package app.ui

/** The value a selection callback (ViewModelActionCallback kind 14) hands on. */
typealias SelectedItem = Any
