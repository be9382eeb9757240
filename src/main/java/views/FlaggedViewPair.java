/*
 * Adds nothing to TaggedViewPair; tag, root, divider and flag are passed through in the same
 * order.
 */
package views;

import android.view.View;
import android.widget.RelativeLayout;

import common.TaggedViewPair;

/** The third payment option's binding. */
public final class FlaggedViewPair extends TaggedViewPair {
    public FlaggedViewPair(int tag, RelativeLayout root, View divider, boolean flag) {
        super(tag, root, divider, flag);
    }
}
