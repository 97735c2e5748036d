/*
 * Binds the dialog_loading resource, whose root is a CardView holding one LottieAnimationView.
 * inflate builds the tree and delegates to bind. bind finds that single child by id and returns a
 * holder for the card and the animation view; it throws an exception naming the id if the child is
 * absent.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jk.office.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView ivLoadingGif;

  private DialogLoadingBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView ivLoadingGif) {
    this.rootView = rootView;
    this.ivLoadingGif = ivLoadingGif;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places the card, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment is decided by attachToParent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only way to reach the exception is a missing iv_loadingGif.
    missingId: {
      id = R.id.iv_loadingGif;
      LottieAnimationView ivLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingGif == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CardView.
      return new DialogLoadingBinding((CardView) rootView, ivLoadingGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
