/*
 * CustomPaymentViewModel delivers the discount list here, and FeaturedDiscountAdapter reports each
 * tapped card here.
 */
package listeners;

import com.appx.core.model.FeaturedDiscountDataModel;

import java.util.List;

public interface FeaturedDiscountListener {
    void discountOnClick(FeaturedDiscountDataModel featuredDiscountDataModel);

    void setFeaturedDiscounts(List list);
}
