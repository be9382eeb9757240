package common;

import android.view.View;
import android.widget.RelativeLayout;

/** A bound payment option include: its tag, its root and its divider. */
public class ViewPair {
    public final int tag;
    public final RelativeLayout root;
    public final View divider;

    /**
     * All three are kept as given and never reassigned, and nothing checks them for null.
     */
    public ViewPair(int tag, RelativeLayout root, View divider) {
        this.tag = tag;
        this.root = root;
        this.divider = divider;
    }
}
