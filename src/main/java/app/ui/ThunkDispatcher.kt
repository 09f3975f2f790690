/*
 * Invoking it runs the single branch chosen by kind and casts payload to the type that branch
 * expects, so a payload of the wrong type fails with a ClassCastException. Many branches only hand
 * the payload to another function. Kind 4 starts an image picker, and kinds 7, 9 and 14 build
 * serialization descriptors. Kind 13 builds class path resource roots by reading zip archives byte
 * by byte. Any unlisted kind reads a KType from a list.
 */
package app.ui

import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.MultipartJvmKt
import io.ktor.http.content.PartData
import io.ktor.http.parsing.ParserDslKt
import io.ktor.util.cio.FileChannelsKt
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Runs one of several deferred computations, selected by [kind], against [payload].
 */
class ThunkDispatcher(val kind: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> AbstractLongTimeSource.a(payload as AbstractLongTimeSource)
            1 -> CIOHeaders.b(payload as CIOHeaders)
            2 -> ConnectPlan.b(payload as Handshake)
            3 -> FileChannelsKt.b(payload as File)
            // Asks the launcher for content of any image type; this branch returns Unit rather
            // than a result.
            4 -> {
                (payload as ContentPickerLauncher).launch("image/*")
                Unit
            }
            5 -> Http2Connection.W(payload as Http2Connection)
            6 -> MultipartJvmKt.a(payload as PartData.FileItem)
            // Builds an object-kind descriptor named kotlin.Unit with no element descriptors
            // passed in, configured by a DescriptorBuilderLambda around the payload serializer.
            7 -> DescriptorFactory.buildDescriptor(
                "kotlin.Unit",
                StructureKinds.OBJECT,
                arrayOf<SerialDescriptor>(),
                DescriptorBuilderLambda(26, payload as ObjectInstanceSerializer)
            )
            8 -> ParserDslKt.a(payload as Function1<*, *>)
            9 -> {
                // Builds an open polymorphic descriptor and wraps it in a ContextualDescriptor
                // tied to the serializer's base class.
                val serializer = payload as PolymorphicModelSerializer
                val descriptor = DescriptorFactory.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    arrayOf<SerialDescriptor>(),
                    DescriptorBuilderLambda(29, serializer)
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            10 -> RealWebSocket.b(payload as RealWebSocket)
            11 -> RealWebSocket.a(payload as WebSocketWriter)
            12 -> RealWebSocket.c(payload as Ref.ObjectRef<*>)
            13 -> {
                // Collects the class path roots reported by the payload's class loader as pairs of
                // a file system and a path: plain directories first, then each jar opened as a
                // read-only archive file system.
                val resourceFileSystem = payload as ClasspathResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem

                // Plain directories on the class path.
                val directoryRoots = ArrayList<Pair<*, *>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Resources that are not local files are dropped here; jars are picked up
                    // through their manifests below.
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        systemFileSystem to FilePaths.fromFile(File(url.toURI()))
                    }
                    if (pair != null) {
                        directoryRoots.add(pair)
                    }
                }

                // Jar files on the class path, found through their manifests.
                val jarRoots = ArrayList<Pair<*, *>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val text = url.toString()
                    var pair: Pair<*, *>? = null
                    // For jar:file:/lib/a.jar!/META-INF/MANIFEST.MF, the substring from 4 to the
                    // last ! yields file:/lib/a.jar, the archive's own file URL.
                    if (text.startsWith("jar:file:")) {
                        val separatorIndex = text.lastIndexOf("!")
                        if (separatorIndex != -1) {
                            val zipPath = FilePaths.fromFile(File(URI.create(text.substring(4, separatorIndex))))
                            // The filter decides which central directory entries join the
                            // archive's index.
                            val filter = ZipEntryFilter(1)
                            val handle = systemFileSystem.openReadOnly(zipPath)
                            val archive = try {
                                // The scan starts 22 bytes before the end and moves back at most
                                // 65536 bytes further. A 100,000-byte file is tried from offset
                                // 99,978 down to 34,442, and a file under 22 bytes is rejected at
                                // once.
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var record: EndOfCentralDirectory
                                var commentLength = 0

                                // Scan backwards for the end-of-central-directory record.
                                while (true) {
                                    // Each candidate offset gets a fresh buffered source, which is
                                    // closed on both the success and failure paths before the next
                                    // try.
                                    val source = ByteSources.buffer(handle.source(scanOffset))
                                    var found = false
                                    try {
                                        if (source.readIntLe() == 101010256) {
                                            // Sixteen-bit fields are masked with 0xffff to read
                                            // them unsigned, so a stored -1 becomes 65535.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val centralDirectoryDisk = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // The record is accepted only when it describes a
                                            // single-disk archive: both disk numbers are zero and
                                            // this disk's entry count equals the total.
                                            if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            // Masking keeps the 32-bit offset unsigned, so an
                                            // all-ones value reads as 4294967295 rather than -1.
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentLength = source.readShortLe().toInt() and 0xffff
                                            record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentLength)
                                            // Reading the comment consumes the rest of the record;
                                            // commentLength is kept for a zip64 record that may
                                            // replace this one.
                                            source.readUtf8(commentLength.toLong())
                                            found = true
                                        }
                                    } catch (t: Throwable) {
                                        source.close()
                                        throw t
                                    }
                                    source.close()
                                    if (found) {
                                        break
                                    }
                                    scanOffset--
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A zip64 locator, if present, sits just before the end record.
                                val locatorOffset = scanOffset - 20
                                // The locator is checked only when it would start past byte 0. It
                                // must name disk 0, and its final field must be 1, before its
                                // record offset is followed.
                                if (locatorOffset > 0L) {
                                    ByteSources.buffer(handle.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithCentralDirectory = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            if (locator.readIntLe() != 1 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            ByteSources.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipFormat.hexString(101075792) +
                                                            " but was " + ZipFormat.hexString(signature)
                                                    )
                                                }
                                                // After the signature, twelve bytes are skipped to
                                                // reach the disk numbers, and the same single-disk
                                                // rule as the classic record applies, with 64-bit
                                                // entry counts.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val centralDirectoryDisk = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLongLe()
                                                // The zip64 entry count and directory offset replace
                                                // those read from the end record; only the comment
                                                // length carries over.
                                                record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }

                                val entries = ArrayList<ZipCentralEntry>()
                                ByteSources.buffer(handle.source(record.centralDirectoryOffset)).use { directory ->
                                    val entryCount = record.entryCount
                                    // Entries are read in sequence from the central directory
                                    // start, and an entry whose local header lies at or past that
                                    // start is rejected as corrupt.
                                    for (index in 0L until entryCount) {
                                        val entry = ZipFormat.readCentralEntry(directory)
                                        if (entry.localHeaderOffset >= record.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (filter.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                // Only the filtered entries are indexed, so the archive file
                                // system sees just those.
                                ZipArchiveFileSystem(zipPath, systemFileSystem, ZipFormat.buildIndex(entries))
                            } catch (t: Throwable) {
                                // On any failure the handle is closed and any close error is
                                // attached as suppressed, so the original exception is the one
                                // rethrown.
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    t.addSuppressed(closeError)
                                }
                                throw t
                            }
                            // Failures while closing after a successful read are ignored.
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each archive is paired with the root path, whereas each directory
                            // root pairs the system file system with that directory's path.
                            pair = archive to ClasspathResourceFileSystem.ROOT
                        }
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                directoryRoots + jarRoots
            }
            // Builds a sealed-kind descriptor through a SealedDescriptorBuilderLambda over the
            // payload serializer.
            14 -> DescriptorFactory.buildDescriptor(
                "com.metrolist.innertube.models.Endpoint",
                PolymorphicKinds.SEALED,
                arrayOf<SerialDescriptor>(),
                SealedDescriptorBuilderLambda(payload as SealedModelSerializer, 0)
            )
            15 -> {
                val descriptor = payload as BuiltTypeDescriptor
                // Combines the descriptor with its own type parameters.
                DescriptorFactory.combine(descriptor, descriptor.typeParameters)
            }
            else -> {
                // Expects a list whose first item is a KType and returns that type's classifier;
                // an empty list throws.
                val list = payload as ArrayList<*>
                (list.get(0) as KType).classifier
            }
        }
    }
}
