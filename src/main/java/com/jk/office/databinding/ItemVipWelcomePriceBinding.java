/*
 * Binds the item_vip_welcome_price layout to typed fields: a ConstraintLayout root, a
 * LinearLayoutCompat and five TextViews. Callers get an instance from inflate, which builds the
 * view tree and passes it on, or from bind on a tree they already have. bind checks the six
 * children in a fixed order and builds the object only if all of them exist. The fields are final,
 * so a binding stays tied to the tree it was made from.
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

public final class ItemVipWelcomePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child: bind fills it from the same cast it passes as
   * rootView.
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

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ItemVipWelcomePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayoutCompat llPrice,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvOpenLimitedTime,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalPriceDay,
      @NonNull TextView tvVipTypeTitle) {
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
  public static ItemVipWelcomePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipWelcomePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens in the next step, and a
    // true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_welcome_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipWelcomePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_price;
      // The lookup's generic result is cast to LinearLayoutCompat on assignment, so a view with
      // this id but of another class raises ClassCastException instead of a missing-view error.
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

      return new ItemVipWelcomePriceBinding((ConstraintLayout) rootView, clRoot, llPrice,
          tvCurrentPrice, tvOpenLimitedTime, tvOriginalPrice, tvOriginalPriceDay, tvVipTypeTitle);
    }
    // Turns the id of the first missing child into its resource name for the message; with
    // tv_open_limited_time absent, the first two lookups pass, the third is reported, and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
