/*
 * Binds the common_home_module_title resource, a LinearLayoutCompat root with two text views, one
 * for a theme name and one for the look-more action. The inflate overloads build the tree and
 * delegate to bind. bind resolves both children by id and either returns an instance holding them
 * or throws an exception naming the missing one.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class CommonHomeModuleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btLookMore;

  @NonNull
  public final AppCompatTextView tvThemeName;

  private CommonHomeModuleTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btLookMore, @NonNull AppCompatTextView tvThemeName) {
    this.rootView = rootView;
    this.btLookMore = btLookMore;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHomeModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHomeModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; actual attachment depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.common_home_module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHomeModuleTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in declaration order, so when both views are absent only btLookMore is
    // reported.
    missingId: {
      id = R.id.btLookMore;
      AppCompatTextView btLookMore = ViewBindings.findChildViewById(rootView, id);
      if (btLookMore == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new CommonHomeModuleTitleBinding((LinearLayoutCompat) rootView, btLookMore,
          tvThemeName);
    }
    // id is the id of the lookup that broke out of the block, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
