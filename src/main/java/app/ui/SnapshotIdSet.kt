package app.ui

/** The set of snapshot ids that a snapshot treats as invalid. */
class SnapshotIdSet
