/*
 * Holds one DataRecord reference fixed at construction; null is not rejected.
 */
package app.ui;

public final class DataHolder {
	public final DataRecord data;

	public DataHolder(final DataRecord data) {
		this.data = data;
	}
}
