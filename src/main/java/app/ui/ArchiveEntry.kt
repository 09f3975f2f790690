/*
 * Holds one archive member's path, directory flag and optional metadata, using -1 or null where a
 * value is unknown, plus a mutable child list for building a tree.
 */
package app.ui

import okio.Path

class ArchiveEntry(
    val canonicalPath: Path,
    val isDirectory: Boolean,
    val comment: String = "",
    val size: Long = -1L,
    val compressedSize: Long = -1L,
    val modifiedTime: Long = -1L,
    val attributes: Int = -1,
    val offset: Long = -1L,
    val diskNumber: Int = -1,
    val method: Int = -1,
    val crc: Long? = null,
    val uncompressedTime: Long? = null,
    val extraTime: Long? = null,
    val uid: Int? = null,
    val gid: Int? = null,
    val mode: Int? = null,
) {
    val children = ArrayList<ArchiveEntry>()
}
