/*
 * Holds typed references to the views of the item_vip_welcome_user_evaluation layout, whose root
 * is a LinearLayoutCompat containing a plain View, three AppCompatTextViews and an ImageView. The
 * views are fetched once in bind, either on a caller's tree or on one that inflate has just built.
 * The private constructor is reached only when all five children exist.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ItemVipWelcomeUserEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView userType;

  @NonNull
  public final AppCompatTextView usersName;

  @NonNull
  public final ImageView usersPortrait;

  @NonNull
  public final AppCompatTextView usersText;

  private ItemVipWelcomeUserEvaluationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View line, @NonNull AppCompatTextView userType,
      @NonNull AppCompatTextView usersName, @NonNull ImageView usersPortrait,
      @NonNull AppCompatTextView usersText) {
    this.rootView = rootView;
    this.line = line;
    this.userType = userType;
    this.usersName = usersName;
    this.usersPortrait = usersPortrait;
    this.usersText = usersText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipWelcomeUserEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipWelcomeUserEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; if attachToParent is true, parent must be
    // non-null for the addView call, which otherwise throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_welcome_user_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipWelcomeUserEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      // Lookups run in this order and stop at the first null, so only one missing id is reported
      // even if several are absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.user_type;
      AppCompatTextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.users_name;
      AppCompatTextView usersName = ViewBindings.findChildViewById(rootView, id);
      if (usersName == null) {
        break missingId;
      }

      id = R.id.users_portrait;
      ImageView usersPortrait = ViewBindings.findChildViewById(rootView, id);
      if (usersPortrait == null) {
        break missingId;
      }

      id = R.id.users_text;
      AppCompatTextView usersText = ViewBindings.findChildViewById(rootView, id);
      if (usersText == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root of the wrong type still gets
      // its children checked first and then fails with ClassCastException.
      return new ItemVipWelcomeUserEvaluationBinding((LinearLayoutCompat) rootView, line, userType,
          usersName, usersPortrait, usersText);
    }
    // id holds the failing lookup's id; for example, if users_portrait is absent, line, user_type
    // and users_name have already passed and the message names users_portrait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
