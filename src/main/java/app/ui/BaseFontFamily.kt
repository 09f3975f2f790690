package app.ui

/** The base of the font families that the fragments declare. */
abstract class BaseFontFamily
