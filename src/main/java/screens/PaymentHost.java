/*
 * Reads the item from the PAYMENT_MODEL extra, shows the custom_payment layout and asks the view
 * model for that item's featured discounts. They go to a FeaturedDiscountBinding built from the
 * layout, this activity twice, the view model and the item. A tap there applies the coupon and
 * ends in one of the two toasts below.
 */
package screens;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.course.R;
import app.discount.binding.FeaturedDiscountBinding;

import com.appx.core.model.DialogPaymentModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;

import databinding.CustomPaymentBinding;

import listeners.ApplyDiscountListener;

/** The payment screen for one item (PAYMENT_MODEL): its featured discounts, a tap applies one. */
public class PaymentHost extends AppCompatActivity implements ApplyDiscountListener {
    public static final String PAYMENT_MODEL = "paymentModel";

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // This is null when the extra is absent, and the featured discount request then throws.
        DialogPaymentModel paymentModel = (DialogPaymentModel) getIntent().getSerializableExtra(PAYMENT_MODEL);
        CustomPaymentBinding binding = CustomPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CustomPaymentViewModel viewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        viewModel.getFeaturedDiscounts(new FeaturedDiscountBinding(binding, this, viewModel, this, paymentModel),
                paymentModel);
    }

    @Override
    public void onDiscountApplied(String couponCode, int amountOff) {
        // For coupon SAVE50 with 50 off, the text reads "Coupon SAVE50 applied: 50 off".
        Toast.makeText(this, getString(R.string.discount_applied, couponCode, amountOff), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDiscountRefused(String couponCode, String reason) {
        Toast.makeText(this, getString(R.string.discount_refused, couponCode, reason), Toast.LENGTH_LONG).show();
    }
}
