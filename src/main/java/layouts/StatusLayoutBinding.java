/*
 * Wraps a status include whose root is a TextView. bind casts the root, so another root type
 * throws ClassCastException.
 */
package layouts;

import android.view.View;
import android.widget.TextView;

/** Binds the list status include. */
public final class StatusLayoutBinding {
    public final TextView root;

    private StatusLayoutBinding(TextView root) {
        this.root = root;
    }

    public static StatusLayoutBinding bind(View rootView) {
        return new StatusLayoutBinding((TextView) rootView);
    }
}
