package app.ui

/** The default value of a composition local (ValueFactory kind 4), made fresh for each read. */
class xz2
