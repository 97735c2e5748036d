/*
 * Binds the common_review resource, where the only exposed view is the LinearLayoutCompat root.
 * bind looks up no child ids; it stores the cast root both as the root and as rootLayout.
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

public final class CommonReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  private CommonReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the detached root wrapped by bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonReviewBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootLayout is the root itself, so rootLayout and getRoot() return the same object; any root
    // type other than LinearLayoutCompat throws ClassCastException.
    LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

    return new CommonReviewBinding((LinearLayoutCompat) rootView, rootLayout);
  }
}
