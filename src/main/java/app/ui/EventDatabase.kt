package app.ui

/** Runs a section under the store's lock (a database transaction). */
interface EventDatabase : CriticalSectionGuard {
    fun <T> runCriticalSection(section: () -> T): T
}
