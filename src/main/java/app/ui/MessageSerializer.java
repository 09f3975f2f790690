/*
 * Contract for a message schema: merging, freezing, completeness, equality and hashing, serialized
 * size and writing, parsing from a byte range or a reader, and creating fresh instances.
 */
package app.ui;

public interface MessageSerializer {
	void mergeMessages(Object message, Object other);

	void makeImmutable(Object message);

	boolean isComplete(Object message);

	void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, ParseRegisters registers);

	boolean isEqual(LiteMessage message, Object other);

	int computeHash(LiteMessage message);

	void writeMessage(Object message, OutputWriter writer);

	void mergeFromReader(Object message, InputReader reader, ExtensionLookup extensions);

	int serializedSize(LiteMessage message);

	Object createInstance();
}
