package listeners;

/** Receives what the discount server says of a coupon. */
public interface ApplyDiscountListener {
    void onDiscountApplied(String couponCode, int amountOff);

    /**
     * reason is an exception message and may be null.
     */
    void onDiscountRefused(String couponCode, String reason);
}
