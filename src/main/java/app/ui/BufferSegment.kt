package app.ui

/**
 * A segment of the buffer. Each segment has a small byte array,
 * and a reference count to support shared (COW) buffers.
 *
 * Segments are a doubly linked list, so they can be moved between buffers without copying.
 */
class BufferSegment {
    val data: ByteArray

    /**
     * The next segment in the list.
     */
    var next: BufferSegment? = null

    /**
     * The previous segment in the list.
     */
    var prev: BufferSegment? = null

    /**
     * The position of the first byte of this segment. Must not exceed [limit].
     */
    var pos: Int = 0

    /**
     * The position after the last byte of this segment. Must be inside the range [pos, data.size].
     */
    var limit: Int = 0

    /**
     * Tracks the copies that share [data]. Not null once this segment has been shared.
     */
    var sharedToken: LayoutMath?

    /**
     * Marks this segment as the one allowed to modify [data].
     */
    var owner: Boolean

    constructor() {
        // Fresh segments own an 8192-byte array, and writeTo assumes this same size when it checks
        // for space.
        this.data = ByteArray(8192)
        this.owner = true
        this.sharedToken = null
    }

    constructor(data: ByteArray, pos: Int, limit: Int, sharedToken: LayoutMath?) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.sharedToken = sharedToken
        // A shared view never owns data, so writeTo refuses it as a sink.
        this.owner = false
    }

    /**
     * Returns the number of bytes that can be written after [limit].
     */
    fun writableBytes(): Int {
        return data.size - limit
    }

    fun readableBytes(): Int {
        return limit - pos
    }

    operator fun get(i: Int): Byte {
        // i counts from pos, not from the start of data.
        return data[pos + i]
    }

    /**
     * Returns the next segment after [this] segment, and removes [this] segment from the linked list.
     */
    fun pop(): BufferSegment? {
        val link1 = next
        if (prev != null) prev!!.next = next
        if (next != null) next!!.prev = prev
        prev = null
        next = prev
        return link1
    }

    /**
     * Inserts [segment] after [this] segment.
     */
    fun push(segment: BufferSegment) {
        segment.next = next
        segment.prev = this
        if (next != null) next!!.prev = segment
        next = segment
    }

    /**
     * Returns a copy with the same [pos] and [limit] that shares [data] and the copy tracker
     * with this segment. The copy is not the owner.
     */
    fun sharedCopy(): BufferSegment {
        var token = sharedToken
        if (token == null) {
            token = CopyCounter()
            sharedToken = token
        }
        // Each copy adds one to the shared count. A sink with a nonzero count cannot be compacted,
        // because moving bytes would change what the copies read.
        CopyCounter.countUpdater.incrementAndGet(token as CopyCounter)
        return BufferSegment(data, pos, limit, token)
    }

    /**
     * Moves [byteCount] bytes from this segment to [sink], compacting [sink] first if needed.
     */
    fun writeTo(sink: BufferSegment, byteCount: Int) {
        if(!sink.owner) throw IllegalStateException("only owner can write")
        // Example: with pos 500, limit 8000 and byteCount 300, the bytes pass the end. Only 8000 +
        // 300 - 500 = 7800 are live, so they shift to the front and the new bytes follow.
        if(sink.limit + byteCount > 8192) {
            // not enough space in current segment. Is this shared?
            if(sink.sharedToken != null && (sink.sharedToken as CopyCounter).count > 0) throw IllegalArgumentException()
            // Even after compaction, the live bytes plus byteCount must fit in 8192.
            if(sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            sink.data.copyInto(sink.data, 0, sink.pos, sink.limit) // move bytes to the start
            sink.limit -= sink.pos
            sink.pos = 0
        }
        this.data.copyInto(sink.data, sink.limit, this.pos, this.pos + byteCount)
        sink.limit += byteCount
        // byteCount must not exceed readableBytes(), because nothing here checks it against limit.
        this.pos += byteCount
    }
}
