package app.ui

/** The default value of a composition local (ValueFactory kind 9), made fresh for each read. */
class DefaultEntry
