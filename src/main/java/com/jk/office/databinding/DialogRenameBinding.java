/*
 * Binds the dialog_rename resource: a LinearLayoutCompat root with a title text view, a
 * ClearEditText for the new name, and cancel and confirm text views. The inflate overloads build
 * the tree and hand its root to bind. bind looks up the four children in a fixed order. It returns
 * an immutable holder, or throws an exception naming the first id that was not found.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;
import com.jk.office.view.ClearEditText;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSure;

  /**
   * Typed as the app's ClearEditText, so the view found under etRename must be that class for the
   * lookup result to fit this field.
   */
  @NonNull
  public final ClearEditText etRename;

  @NonNull
  public final TextView tvTitle;

  private DialogRenameBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btCancel,
      @NonNull TextView btSure, @NonNull ClearEditText etRename, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.etRename = etRename;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params for that parent; attachment,
    // if requested, happens next.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run as btCancel, btSure, etRename, tvTitle; breaking out leaves id at the first one
    // that failed.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.etRename;
      ClearEditText etRename = ViewBindings.findChildViewById(rootView, id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new DialogRenameBinding((LinearLayoutCompat) rootView, btCancel, btSure, etRename,
          tvTitle);
    }
    // For example, if etRename is missing, id equals R.id.etRename and the message carries its
    // resource name, even when tvTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
