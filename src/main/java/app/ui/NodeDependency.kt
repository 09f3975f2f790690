package app.ui

/** Something that a solver node notifies when it is resolved. */
interface NodeDependency
