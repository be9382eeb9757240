package databinding;

import android.view.View;
import android.widget.RelativeLayout;

/** A bound payment option include: its root and its divider. */
public final class PaymentOptionBinding {
    public final RelativeLayout root;
    public final View divider;

    /**
     * One include's root and divider, kept as given.
     */
    public PaymentOptionBinding(RelativeLayout root, View divider) {
        this.root = root;
        this.divider = divider;
    }
}
