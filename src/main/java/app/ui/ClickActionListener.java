/*
 * Serves as the click listener for several text-field end-icon handlers, with variant choosing how
 * target is cast and used: 0 clears the field's text, 1 toggles a dropdown, 2 forwards to an icon
 * handler, and every other value toggles password masking. target must have the type its variant
 * expects, or the cast throws ClassCastException.
 */
package app.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class ClickActionListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ClickActionListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ClearTextIconHandler handler = (ClearTextIconHandler) this.target;
                EditText editText = handler.editText;
                // With no EditText bound the click does nothing, not even an icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    handler.refreshIcon();
                }
                return;
            }
            case 1:
                ((DropdownIconHandler) this.target).toggleDropdown();
                return;
            case 2:
                ((IconActionHandler) this.target).onIconClick();
                throw null;
            default: {
                PasswordToggleHandler handler = (PasswordToggleHandler) this.target;
                TextView field = handler.passwordField;
                if (field != null) {
                    // Read before the transformation changes so the cursor can be put back
                    // afterwards; a value below zero means there is no selection and nothing is
                    // restored.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = handler.passwordField;
                    // If the text is currently masked the mask is removed, otherwise the shared
                    // PasswordTransformationMethod instance is applied.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        handler.passwordField.setTransformationMethod(null);
                    } else {
                        handler.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        handler.passwordField.setSelection(selectionEnd);
                    }
                    handler.refreshIcon();
                }
                return;
            }
        }
    }
}
