/*
 * Text watcher whose mode picks the container it drives: mode 0 reacts in onTextChanged on a
 * SearchView, and any other mode reacts in afterTextChanged on a TextInputLayout.
 * beforeTextChanged does nothing in either mode.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextWatcherAdapter implements TextWatcher {
	public final int mode;
	public final ViewGroup container;

	public TextWatcherAdapter(final ViewGroup container, final int mode) {
		this.mode = mode;
		this.container = container;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		final int mode = this.mode;
		switch (mode) {
			case 0:
				break;
			default:
				final TextInputLayout textInputLayout = (TextInputLayout) this.container;
				// Calls u with the negated C0 flag and false, then passes the edited text to n and
				// v only when the like-named flags are set.
				textInputLayout.u(!textInputLayout.C0, false);
				if (textInputLayout.n) {
					textInputLayout.n(editable);
				}
				if (textInputLayout.v) {
					textInputLayout.v(editable);
					break;
				}
				break;
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
		final int mode = this.mode;
	}

	@Override
	public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
		final int mode = this.mode;
		switch (mode) {
			case 0:
				final SearchView searchView = (SearchView) this.container;
				searchView.b0 = searchView.s.getText();
				// Copies the text of field s into b0 and tells u whether it is non-empty.
				final boolean empty = TextUtils.isEmpty(searchView.b0);
				searchView.u(!empty);
				final int visibility;
				// z becomes VISIBLE, with x_3 GONE, only when a0 is set, Q is clear and the text
				// is empty; otherwise z is GONE.
				if (searchView.a0 && !searchView.Q && empty) {
					searchView.x_3.setVisibility(8);
					visibility = 0;
				} else {
					visibility = 8;
				}
				searchView.z.setVisibility(visibility);
				// q and t run only after both visibilities are settled.
				searchView.q();
				searchView.t();
				charSequence.toString();
				break;
			default:
				break;
		}
	}

	private final void onBeforeTextChangedInternal(final int start, final int count, final int after, final CharSequence s) {
	}

	private final void onTextChangedInternal(final int start, final int before, final int count, final CharSequence s) {
	}

	private final void onTextChangedDeferred(final int start, final int before, final int count, final CharSequence s) {
	}

	private final void onAfterTextChangedInternal(final Editable editable) {
	}
}
