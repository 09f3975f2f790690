package app.ui

/** The Screen type: what the app shows, one object per tab or page (see Screen.kt). */
abstract class BaseObject
