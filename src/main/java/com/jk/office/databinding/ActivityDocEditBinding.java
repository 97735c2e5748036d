/*
 * Binds the activity_doc_edit layout, whose root LinearLayout also serves as the document
 * container, either by inflating it or by wrapping an existing view.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jk.office.R;

public final class ActivityDocEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDocument;

  private ActivityDocEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDocument) {
    this.rootView = rootView;
    // Same object as rootView, since bind passes the root for both.
    this.llDocument = llDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view below only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doc_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocEditBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the document layout, so no child lookup occurs; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout llDocument = (LinearLayout) rootView;
    return new ActivityDocEditBinding((LinearLayout) rootView, llDocument);
  }
}
