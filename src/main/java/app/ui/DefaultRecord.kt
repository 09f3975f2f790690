package app.ui

/** The default value of a composition local (ValueFactory kind 11), made fresh for each read. */
class DefaultRecord
