/*
 * Gives typed access to the activity_doc_preview layout, whose root is a LinearLayoutCompat,
 * through fields for a FrameLayout file container and a TitleBar. inflate builds the layout and
 * delegates to bind. bind finds both children by id, checking fileContainer first, and throws a
 * NullPointerException naming the first one missing.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.jk.office.R;

public final class ActivityDocPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fileContainer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDocPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fileContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fileContainer = fileContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_doc_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocPreviewBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    // Checks fileContainer first, so if both views are absent the message names fileContainer.
    missingId: {
      id = R.id.fileContainer;
      FrameLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer == null) {
        break missingId;
      }

      // This layout uses the titleBar id, not the title_bar id the detail layout uses, so the two
      // are separate resources.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new ActivityDocPreviewBinding((LinearLayoutCompat) rootView, fileContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
