package app.ui

/** Where a batch of events goes (backend and priority). */
interface TransportTarget
