@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

object PathUtil {
    // The ASCII byte strings that are used when parsing and composing paths.
    val SLASH = "/".encodeUtf8()
    val BACKSLASH = "\\".encodeUtf8()
    val SLASH_OR_BACKSLASH = "/\\".encodeUtf8()
    val DOT = ".".encodeUtf8()
    val DOT_DOT = "..".encodeUtf8()

    /**
     * Returns the byte length of the root, or -1 for an empty or relative path. "/x" and "\x" give
     * 1, "C:\x" gives 3, and "\\server\share" gives 8, the index of the backslash after the
     * server.
     */
    fun rootLength(
        path: Path,
    ): Int {
        if (path.bytes.size == 0) return -1
        if (path.bytes[0].toInt() == '/'.code.toByte().toInt()) return 1
        if (path.bytes[0].toInt() == '\\'.code.toByte().toInt()) {
            // "\\" alone has size 2, fails this check and returns 1.
            if (path.bytes.size > 2 && path.bytes[1].toInt() == '\\'.code.toByte().toInt()) {
                val uncServerIndex = path.bytes.indexOf(BACKSLASH, 2)
                return if (uncServerIndex == -1) path.bytes.size else uncServerIndex
            }
            return 1
        }
        // A bare "C:" with no backslash after it is not counted as a root here.
        if (path.bytes.size > 2 &&
            path.bytes[1].toInt() == ':'.code.toByte().toInt() &&
            path.bytes[2].toInt() == '\\'.code.toByte().toInt()
        ) {
            // The path starts with a drive letter.
            when (path.bytes[0].toInt().toChar()) {
                in 'a'..'z', in 'A'..'Z' -> return 3
            }
        }
        return -1
    }

    fun resolve(
        base: Path,
        child: Path,
        directory: Boolean,
    ): Path {
        val childSegments = child.bytes

        // A child with a root or volume letter replaces base entirely.
        if (rootLength(child) != -1 || child.volumeLetter != null) {
            return child
        }

        // Use the separator found in base, else the one found in child, else the default
        // separator on this platform.
        val rootSeparator = getRootSeparator(base) ?: getRootSeparator(child) ?: separatorFor(Path.DIRECTORY_SEPARATOR)

        val result = Buffer()
        result.write(base.bytes)
        // An empty base adds no separator, so the child stays relative. Base "a" with child "b"
        // and separator "/" gives "a/b".
        if (result.size > 0) result.write(rootSeparator)
        result.write(childSegments)
        return parsePath(result, directory = directory)
    }

    /** Returns [SLASH] if the path contains one, else [BACKSLASH] if it contains one, else null. */
    fun getRootSeparator(
        path: Path,
    ): ByteString? {
        return when {
            // When a path holds both separators, SLASH wins.
            path.bytes.indexOf(SLASH) != -1 -> SLASH
            path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
            else -> null
        }
    }

    /**
     * Consumes source and normalizes it. With directory=true, "/a/./b//../c" becomes "/a/c". With
     * false, ".." is kept and the result is "/a/b/../c".
     */
    fun parsePath(
        source: Buffer,
        directory: Boolean,
    ): Path {
        val result = Buffer()

        var rootSeparator: ByteString? = null
        var segmentsToAscend = 0

        // Consume the leading separators; the first one picks the separator for the result.
        while (true) {
            when {
                source.rangeEquals(0, SLASH) -> {
                    source.readByte()
                    if (rootSeparator == null) rootSeparator = SLASH
                    // segmentsToAscend counts only the leading separators, not ".." segments.
                    segmentsToAscend++
                }
                source.rangeEquals(0, BACKSLASH) -> {
                    source.readByte()
                    if (rootSeparator == null) rootSeparator = BACKSLASH
                    segmentsToAscend++
                }
                else -> break
            }
        }

        // Two or more leading backslashes mark a UNC root; "\\\x" is written as exactly two
        // backslashes.
        val windowsUnc = segmentsToAscend >= 2 && rootSeparator == BACKSLASH
        if (windowsUnc) {
            // Two or more leading backslashes, as in a UNC path: keep two of them.
            result.write(rootSeparator!!)
            result.write(rootSeparator)
        } else if (segmentsToAscend > 0) {
            // Leading separators collapse into one.
            result.write(rootSeparator!!)
        } else {
            // With no leading separator, the first separator found anywhere in source sets the one
            // used to join segments.
            val sourceBytesToSkip = source.indexOfElement(SLASH_OR_BACKSLASH)
            if (rootSeparator == null) {
                rootSeparator = if (sourceBytesToSkip == -1L) {
                    // The path has no separator; use the default one on this platform.
                    separatorFor(Path.DIRECTORY_SEPARATOR)
                } else {
                    toSeparator(source[sourceBytesToSkip])
                }
            }

            // A volume letter is recognized only when backslash is the separator.
            if (rootSeparator == BACKSLASH &&
                source.size >= 2 && source[1] == ':'.code.toByte()
            ) {
                val c = source[0].toInt().toChar()
                if (c !in 'a'..'z' && c !in 'A'..'Z') {
                    // The path has an invalid volume letter. Proceed as though it doesn't have one.
                } else if (sourceBytesToSkip == 2L) {
                    // The path identifies a volume letter and a root like "C:\". Copy both.
                    result.write(source, 3L)
                } else {
                    // The path identifies a volume letter like "C:". Only copy the volume letter.
                    result.write(source, 2L)
                }
            }
        }

        // rooted also covers a bare "C:". In every rooted case, leading ".." segments are dropped.
        val rooted = result.size > 0L

        val segments = ArrayList<ByteString>()
        while (!source.exhausted()) {
            val sourceBytesToSkip = source.indexOfElement(SLASH_OR_BACKSLASH)
            val segment = if (sourceBytesToSkip == -1L) {
                source.readByteString(source.size)
            } else {
                val result2 = source.readByteString(sourceBytesToSkip)
                source.readByte() // Skip the slash.
                result2
            }

            when (segment) {
                DOT_DOT -> {
                    when {
                        rooted && segments.isEmpty() -> {
                            // Path is absolute, skip leading ".." segments.
                        }
                        // With directory=true, ".." removes the previous segment but never another
                        // "..", so a relative "../.." stays as is. With false, ".." is always kept
                        // unless it leads a rooted path.
                        directory && (rooted || (segments.isNotEmpty() && segments.last() != DOT_DOT)) -> {
                            // Remove the closest segment.
                            if (windowsUnc && segments.size == 1) {
                                // A UNC path keeps its first segment.
                            } else {
                                segments.removeAt(segments.lastIndex)
                            }
                        }
                        else -> {
                            // Keep the ".." segment.
                            segments.add(segment)
                        }
                    }
                }
                DOT, ByteString.EMPTY -> {
                    // "." and empty segments are dropped.
                }
                else -> {
                    segments.add(segment)
                }
            }
        }

        var i = 0
        var count = segments.size
        while (i < count) {
            // Segments are joined with rootSeparator, so mixed "/" and "\" in the input come out
            // uniform.
            if (i > 0) result.write(rootSeparator!!)
            result.write(segments[i])
            i++
        }

        // An empty result becomes ".". For example, "a/.." with directory=true gives ".".
        if (result.size == 0L) result.write(DOT)

        val slash = result.readByteString(result.size)
        return Path(slash)
    }

    /** Returns the separator for a '/' or '\' byte. */
    fun toSeparator(byte: Byte): ByteString {
        // Any byte other than '/' or '\' throws IllegalArgumentException.
        return when (byte) {
            '/'.code.toByte() -> SLASH
            '\\'.code.toByte() -> BACKSLASH
            else -> throw IllegalArgumentException("not a directory separator: $byte")
        }
    }

    /** @see Path.DIRECTORY_SEPARATOR
     */
    fun separatorFor(separator: String): ByteString {
        return when (separator) {
            "/" -> SLASH
            "\\" -> BACKSLASH
            else -> throw IllegalArgumentException("not a directory separator: $separator")
        }
    }
}
