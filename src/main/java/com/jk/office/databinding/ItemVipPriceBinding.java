/*
 * Gives typed access to the views of the item_vip_price layout: a ConstraintLayout root, one
 * LinearLayoutCompat and five TextViews. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id and calls the private constructor only when all of them are
 * found, so no instance ever holds a null view. Any absent child ends the call with a
 * NullPointerException that names that id.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes its cast of the root for both, so
   * clRoot and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOpenLimitedTime;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceDay;

  @NonNull
  public final TextView tvVipTypeTitle;

  private ItemVipPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayoutCompat llPrice, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvOpenLimitedTime, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvOriginalPriceDay, @NonNull TextView tvVipTypeTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llPrice = llPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOpenLimitedTime = tvOpenLimitedTime;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceDay = tvOriginalPriceDay;
    this.tvVipTypeTitle = tvVipTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container; the caller supplies them
    // when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only shapes the root's LayoutParams. addView below
    // does the attaching, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_price;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_limited_time;
      TextView tvOpenLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLimitedTime == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price_day;
      TextView tvOriginalPriceDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_type_title;
      TextView tvVipTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTypeTitle == null) {
        break missingId;
      }

      return new ItemVipPriceBinding((ConstraintLayout) rootView, clRoot, llPrice, tvCurrentPrice,
          tvOpenLimitedTime, tvOriginalPrice, tvOriginalPriceDay, tvVipTypeTitle);
    }
    // Reached only by a break, with id left at the lookup that failed: if ll_price is found but
    // tv_current_price is not, the message carries the resource name of R.id.tv_current_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
