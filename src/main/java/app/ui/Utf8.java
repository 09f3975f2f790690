/*
 * Measures and checks UTF-8 data. encodedLength counts the bytes needed to encode a string and
 * rejects unpaired surrogates. isValidUtf8 hands validation to a processor picked once when the
 * class loads. The three state helpers pack up to three trailing bytes of an unfinished sequence
 * into one int, or -1 when those bytes can't begin one.
 */
package app.ui;

public abstract class Utf8 {
    public static final Utf8Processor processor;

    /**
     * Needs index to be at least 1 and limit - index to be 0, 1 or 2; a larger gap throws
     * AssertionError.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        byte first = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            // With no bytes after the lead byte, the lead byte itself is the state unless it is
            // above -12.
            return first > -12 ? -1 : first;
        }
        if (remaining == 1) {
            return twoByteState(first, bytes[index]);
        }
        if (remaining == 2) {
            return threeByteState(first, bytes[index], bytes[index + 1]);
        }
        throw new AssertionError();
    }

    public static int twoByteState(int first, int second) {
        if (first > -12 || second > -65) {
            return -1;
        }
        // The second byte is shifted 8 bits and XORed with the first, so each byte keeps its own
        // position in the state.
        return first ^ (second << 8);
    }

    public static int threeByteState(int first, int second, int third) {
        if (first > -12 || second > -65 || third > -65) {
            return -1;
        }
        // Same packing as twoByteState, with the third byte shifted 16 bits.
        return (first ^ (second << 8)) ^ (third << 16);
    }

    static {
        boolean isAvailable = NativeSupport.available;
        boolean noUnsafe = false;
        // The implementation of kind 1 is used only when NativeSupport reports it is available and
        // supported and Platform.check() returns false; otherwise kind 0 is used.
        if (!isAvailable || !NativeSupport.supported || Platform.check()) {
            noUnsafe = true;
        }
        processor = !noUnsafe
            ? new CoderImpl(1)
            : new CoderImpl(0);
    }

    public static int encodedLength(String str) {
        int length = str.length();
        int extra = 0;
        int index;
        // Skips the leading run of chars below 128, since each of them counts as one byte and is
        // already in the length.
        for (index = 0; index < length && str.charAt(index) < 128; index++) {
        }
        int utf8Length = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 for c above 127 and 0 otherwise, adding one byte for each
                // two-byte char.
                utf8Length += (127 - charAt) >>> 31;
                index++;
                continue;
            }
            int total = str.length();
            for (; index < total; index++) {
                char current = str.charAt(index);
                if (current < 2048) {
                    extra += (127 - current) >>> 31;
                } else {
                    // Each char from 2048 up adds 2 on top of its base byte, so "aé€" counts 1 + 2
                    // + 3 = 6 bytes.
                    extra += 2;
                    if (55296 <= current && current <= 57343) {
                        // A surrogate that doesn't form a pair with its neighbour gives a code
                        // point below 65536 and throws; a valid pair skips its low half, so the
                        // pair counts 2 + 2 = 4 bytes.
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new MalformedUtf8Exception(index, total);
                        }
                        index++;
                    }
                }
            }
            utf8Length += extra;
            break;
        }
        // If the count has wrapped past the int range, it ends up below the char count; the
        // message shows the true total by adding 2^32.
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // The processor reports a valid range by returning 0 from validate.
        return processor.validate(bytes, index, limit) == 0;
    }
}
