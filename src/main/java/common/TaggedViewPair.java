/*
 * Extends ViewPair with one final boolean set at construction, and FlaggedViewPair passes all four
 * values through unchanged.
 */
package common;

import android.view.View;
import android.widget.RelativeLayout;

/** A ViewPair with a flag. */
public class TaggedViewPair extends ViewPair {
    public final boolean flag;

    public TaggedViewPair(int tag, RelativeLayout root, View divider, boolean flag) {
        super(tag, root, divider);
        this.flag = flag;
    }
}
