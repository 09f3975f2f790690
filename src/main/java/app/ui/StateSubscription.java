/*
 * Handle for a registered state owner; disposing it saves the owner's state into the store, then
 * drops the owner's entry.
 */
package app.ui;

import java.util.Map;

public final class StateSubscription implements DisposeHandle {
	public final StateRegistryHolder owner;
	public final SavedStateStore store;
	public final Object key;

	public StateSubscription(StateRegistryHolder owner, SavedStateStore store, Object key) {
		this.owner = owner;
		this.store = store;
		this.key = key;
	}

	@Override
	public final void dispose() {
		final SavedStateStore savedStateStore = this.store;
		final Map map = savedStateStore.savedStates;
		// Saving comes before removal so the owner's latest state reaches savedStates even after
		// its entry is gone.
		this.owner.saveInto(map);
		savedStateStore.entries.remove(this.key);
	}
}
