package app.ui

/** The default value of a composition local (ValueFactory kind 13), made fresh for each read. */
class DefaultSettings
