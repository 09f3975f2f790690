package app.ui

// A view model as ViewModelLambda holds it; Java casts it to ChatViewModel or MusicViewModel (both open).
interface ViewModelHolder
