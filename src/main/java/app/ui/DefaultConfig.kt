package app.ui

/** The default value of a composition local (ValueFactory kind 12), made fresh for each read. */
class DefaultConfig
