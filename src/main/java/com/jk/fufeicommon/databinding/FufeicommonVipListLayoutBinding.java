/*
 * Wraps the root LinearLayout of the fufeicommon_vip_list_layout resource so callers can reach it
 * through the ViewBinding interface. Inflate builds the view tree and hands it to bind, which
 * holds the root.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jk.fufeicommon.R;

public final class FufeicommonVipListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FufeicommonVipListLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FufeicommonVipListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FufeicommonVipListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching happens separately
    // below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fufeicommon_vip_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FufeicommonVipListLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new FufeicommonVipListLayoutBinding((LinearLayout) rootView);
  }
}
