/*
 * Binds the item_user_evaluation layout, a LinearLayoutCompat root with a plain View, a portrait
 * image and two text views. Both inflate overloads pass the tree to bind. bind finds the four
 * children by ID in the order line, users_name, users_portrait, users_text and wraps them in a new
 * holder. If a child is absent, it throws and names the first absent ID.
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

public final class ItemUserEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View, so bind accepts any view class found at R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView usersName;

  @NonNull
  public final ImageView usersPortrait;

  @NonNull
  public final AppCompatTextView usersText;

  private ItemUserEvaluationBinding(@NonNull LinearLayoutCompat rootView, @NonNull View line,
      @NonNull AppCompatTextView usersName, @NonNull ImageView usersPortrait,
      @NonNull AppCompatTextView usersText) {
    this.rootView = rootView;
    this.line = line;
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
  public static ItemUserEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to it happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserEvaluationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID just tried.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // A root that is not a LinearLayoutCompat fails at this cast with ClassCastException.
      return new ItemUserEvaluationBinding((LinearLayoutCompat) rootView, line, usersName,
          usersPortrait, usersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
