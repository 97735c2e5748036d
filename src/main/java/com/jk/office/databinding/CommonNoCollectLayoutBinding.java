/*
 * Binds the common_no_collect_layout resource, whose root is the only view exposed. bind looks up
 * no child views: it casts the root and stores it twice, once as the root and once as
 * noCollectLayout.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.jk.office.R;

public final class CommonNoCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat noCollectLayout;

  private CommonNoCollectLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat noCollectLayout) {
    this.rootView = rootView;
    this.noCollectLayout = noCollectLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNoCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_no_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoCollectLayoutBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with the message "rootView" instead of failing later on
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as noCollectLayout, so getRoot() and noCollectLayout are the same
    // object; a root of another type throws ClassCastException.
    LinearLayoutCompat noCollectLayout = (LinearLayoutCompat) rootView;

    return new CommonNoCollectLayoutBinding((LinearLayoutCompat) rootView, noCollectLayout);
  }
}
