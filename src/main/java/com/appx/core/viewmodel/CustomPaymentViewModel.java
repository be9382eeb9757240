/*
 * Calls DiscountBackend synchronously and reports the outcome through listeners instead of return
 * values.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import backend.DiscountBackend;

import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.FeaturedDiscountDataModel;

import java.util.ArrayList;
import java.util.List;

import listeners.ApplyDiscountListener;
import listeners.FeaturedDiscountListener;

/** The payment screen's discounts, as the discount backend holds them. */
public class CustomPaymentViewModel extends ViewModel {
    /**
     * Asks the backend for codes using the item type's key as text and the item id, then wraps
     * each code in its own model, keeping the backend's order. The whole list, which may be empty,
     * is handed over in one call. A null paymentModel throws before the backend is asked.
     */
    public void getFeaturedDiscounts(FeaturedDiscountListener listener, DialogPaymentModel paymentModel) {
        List<FeaturedDiscountDataModel> discounts = new ArrayList<>();
        for (String code : DiscountBackend.featuredCodes(String.valueOf(paymentModel.getItemType().getKey()),
                paymentModel.getItemId())) {
            discounts.add(new FeaturedDiscountDataModel(code));
        }
        listener.setFeaturedDiscounts(discounts);
    }

    public void applyDiscount(ApplyDiscountListener listener, DiscountRequestModel request) {
        int amountOff;
        // An IllegalArgumentException becomes a refusal, with its message as the reason. Any other
        // exception reaches the caller, and neither callback runs.
        try {
            amountOff = DiscountBackend.apply(request.couponCode, request.itemType, request.itemId);
        } catch (IllegalArgumentException refused) {
            listener.onDiscountRefused(request.couponCode, refused.getMessage());
            return;
        }
        listener.onDiscountApplied(request.couponCode, amountOff);
    }
}
