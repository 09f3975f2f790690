/*
 * Walks a flat array of alternating keys and values two slots per step, returning the pair, the
 * key or the value by mode.
 */
package app.ui;

public final class PairIterator extends ArrayStepIterator {
	public final int mode;

	public PairIterator(int mode) {
		this.mode = mode;
	}

	@Override
	public final Object next() {
		switch (this.mode) {
			case 0: {
				int index = this.position;
				this.position = index + 2;
				return new EntryPair(
						this.entries[index],
						this.entries[index + 1]);
			}
			case 1: {
				int index = this.position;
				this.position = index + 2;
				return this.entries[index];
			}
			// Other modes read the odd slot: with position 0 over [k0, v0, k1, v1] this returns v0
			// and moves position to 2.
			default: {
				int index = this.position;
				this.position = index + 2;
				return this.entries[index + 1];
			}
		}
	}
}
