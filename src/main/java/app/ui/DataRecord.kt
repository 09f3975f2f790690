package app.ui

/** The record that a DataHolder (the scope the semantics savers get) holds. */
interface DataRecord
