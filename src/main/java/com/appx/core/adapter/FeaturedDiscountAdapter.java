/*
 * Turns a list of featured discounts into coupon cards in a RecyclerView. Each card is inflated
 * from item_featured_discount and bound with FeaturedDiscountBinding.bindCard. The binding's first
 * slot becomes the row's item view, and its fifth slot receives the coupon code. Binding a row
 * also puts a click listener on the whole card, which hands that row's discount to the
 * FeaturedDiscountListener.
 */
package com.appx.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.R;
import app.discount.binding.FeaturedDiscountBinding;

import com.appx.core.model.FeaturedDiscountDataModel;

import java.util.List;

import listeners.FeaturedDiscountListener;

/** One card per featured discount, showing its coupon code; a tap hands the discount to the listener. */
public class FeaturedDiscountAdapter extends RecyclerView.Adapter<FeaturedDiscountAdapter.ViewHolder> {
    private final FeaturedDiscountListener listener;
    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder see the caller's list as
     * it stands at each call.
     */
    private final List<FeaturedDiscountDataModel> discounts;

    public FeaturedDiscountAdapter(FeaturedDiscountListener listener, List<FeaturedDiscountDataModel> discounts) {
        this.listener = listener;
        this.discounts = discounts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_discount, parent, false);
        return new ViewHolder(FeaturedDiscountBinding.bindCard(card));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeaturedDiscountDataModel discount = discounts.get(position);
        // bindCard leaves the coupon's text view in the fifth slot
        ((TextView) holder.binding.fifth).setText(discount.getCouponCode());
        // Each rebind replaces the listener, so a recycled card reports the discount it now shows.
        holder.itemView.setOnClickListener(view -> listener.discountOnClick(discount));
    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final FeaturedDiscountBinding binding;

        ViewHolder(FeaturedDiscountBinding binding) {
            // The first slot is cast to View and becomes itemView, so that object must be the
            // card's root.
            super((View) binding.first);
            this.binding = binding;
        }
    }
}
