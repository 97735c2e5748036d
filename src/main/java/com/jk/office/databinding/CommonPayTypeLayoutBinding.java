/*
 * Holds the views of the common_pay_type_layout resource: a LinearLayoutCompat root with a check
 * image, a payment icon and a payment-name text view. Inflation goes through the three-argument
 * inflate into bind. bind looks up the three children in order and builds the instance only when
 * all are present; otherwise it throws an exception naming the missing id.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class CommonPayTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btCheck;

  @NonNull
  public final AppCompatImageView icPay;

  @NonNull
  public final AppCompatTextView payName;

  private CommonPayTypeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btCheck, @NonNull AppCompatImageView icPay,
      @NonNull AppCompatTextView payName) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.icPay = icPay;
    this.payName = payName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params suited to that parent; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.common_pay_type_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPayTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so breaking out leaves the failing id in place for the
    // message after the block.
    missingId: {
      id = R.id.bt_check;
      AppCompatImageView btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.ic_pay;
      AppCompatImageView icPay = ViewBindings.findChildViewById(rootView, id);
      if (icPay == null) {
        break missingId;
      }

      id = R.id.pay_name;
      AppCompatTextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      // Only reached after all three views were found; the root cast fails with ClassCastException
      // for any other root type.
      return new CommonPayTypeLayoutBinding((LinearLayoutCompat) rootView, btCheck, icPay, payName);
    }
    // For example, if bt_check and ic_pay exist but pay_name does not, id is R.id.pay_name and
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
