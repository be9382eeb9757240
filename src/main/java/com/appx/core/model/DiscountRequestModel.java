/*
 * Carries one coupon attempt in final fields. itemType holds the type's key as a string, such as
 * "2" for a test series. applyDiscount passes only couponCode, itemType and itemId on to the
 * backend.
 */
package com.appx.core.model;

/** A request to apply a coupon to an item. */
public final class DiscountRequestModel {
    public final String couponCode;
    public final String extraInfo;
    public final String itemType;
    public final String itemId;
    public final DialogPaymentModel paymentModel;

    public DiscountRequestModel(String couponCode, String extraInfo, String itemType, String itemId,
            DialogPaymentModel paymentModel) {
        this.couponCode = couponCode;
        this.extraInfo = extraInfo;
        this.itemType = itemType;
        this.itemId = itemId;
        this.paymentModel = paymentModel;
    }
}
