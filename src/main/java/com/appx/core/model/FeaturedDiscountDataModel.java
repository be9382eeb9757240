/*
 * Holds one featured coupon code, which is shown on a card and handed back when the card is
 * tapped.
 */
package com.appx.core.model;

public final class FeaturedDiscountDataModel {
    private final String couponCode;

    public FeaturedDiscountDataModel(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
