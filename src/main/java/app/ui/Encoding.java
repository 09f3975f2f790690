/*
 * Value type naming an encoding: the name must be non-null, and equality, hashing and toString all
 * derive from it alone.
 */
package app.ui;

public final class Encoding {
	public final String name;

	public Encoding(String str) {
		if (str == null) {
			throw new NullPointerException("name is null");
		}
		this.name = str;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Encoding)) {
			return false;
		}
		return this.name.equals(((Encoding) obj).name);
	}

	@Override // java.lang.Object
	public final int hashCode() {
		// Equal names give equal hashes, as equals requires; the XOR only mixes a constant in.
		return this.name.hashCode() ^ 1000003;
	}

	@Override // java.lang.Object
	public final String toString() {
		return ComposeHelper.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
	}
}
