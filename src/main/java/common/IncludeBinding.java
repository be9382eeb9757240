/*
 * Wraps a header include whose root is itself a TextView. bind casts the root, so any other root
 * type throws ClassCastException.
 */
package common;

import android.view.View;
import android.widget.TextView;

/** Binds the list header include. */
public final class IncludeBinding {
    public final TextView root;

    private IncludeBinding(TextView root) {
        this.root = root;
    }

    public static IncludeBinding bind(View rootView) {
        return new IncludeBinding((TextView) rootView);
    }
}
