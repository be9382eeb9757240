package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the discount server (not available here), in memory: the coupons the course staff
 * create, what each takes off, the items it fits and whether it is featured.
 */
public final class DiscountBackend {
    private static final class Coupon {
        final int amountOff;
        final boolean featured;
        final String itemType;
        final Set<String> itemIds;

        Coupon(int amountOff, boolean featured, String itemType, Set<String> itemIds) {
            this.amountOff = amountOff;
            this.featured = featured;
            this.itemType = itemType;
            this.itemIds = itemIds;
        }

        boolean fits(String itemType, String itemId) {
            return this.itemType.equals(itemType) && itemIds.contains(itemId);
        }
    }

    private static final Map<String, Coupon> coupons = new LinkedHashMap<>();

    /** Adds or replaces a coupon that takes amountOff off the given items of one type (its key). */
    public static void addCoupon(String code, int amountOff, boolean featured, int itemTypeKey, String... itemIds) {
        coupons.put(code, new Coupon(amountOff, featured, String.valueOf(itemTypeKey), Set.of(itemIds)));
    }

    /** The codes of the featured coupons that fit the item. */
    public static List<String> featuredCodes(String itemType, String itemId) {
        List<String> codes = new ArrayList<>();
        coupons.forEach((code, coupon) -> {
            if (coupon.featured && coupon.fits(itemType, itemId)) {
                codes.add(code);
            }
        });
        return codes;
    }

    /** What the coupon takes off the item; throws IllegalArgumentException with the reason it is refused. */
    public static int apply(String code, String itemType, String itemId) {
        Coupon coupon = coupons.get(code);
        if (coupon == null) {
            throw new IllegalArgumentException("unknown coupon code");
        }
        if (!coupon.fits(itemType, itemId)) {
            throw new IllegalArgumentException("the coupon does not fit this item");
        }
        return coupon.amountOff;
    }
}
