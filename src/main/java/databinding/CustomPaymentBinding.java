/*
 * Inflates custom_payment with no parent, so the root stays detached until PaymentHost passes it
 * to setContentView, and finds the featured discount list once. getRoot returns that same view on
 * every call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.course.R;

/** Binds the payment screen's layout. */
public final class CustomPaymentBinding {
    private final View rootView;
    public final RecyclerView featuredDiscountList;

    private CustomPaymentBinding(View rootView) {
        this.rootView = rootView;
        featuredDiscountList = rootView.findViewById(R.id.featured_discount_list);
    }

    public static CustomPaymentBinding inflate(LayoutInflater inflater) {
        return new CustomPaymentBinding(inflater.inflate(R.layout.custom_payment, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
