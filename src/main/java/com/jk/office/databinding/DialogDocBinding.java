/*
 * Binds the dialog_doc resource: a LinearLayoutCompat root with a document-name text view and four
 * action text views for cancel, delete, rename and share. Both inflate overloads build the tree
 * and delegate to bind. bind resolves the five children by id in order. It returns an immutable
 * holder, or throws an exception naming the first missing id.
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

public final class DialogDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btDelete;

  @NonNull
  public final TextView btRename;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final TextView tvDocName;

  private DialogDocBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btCancel,
      @NonNull TextView btDelete, @NonNull TextView btRename, @NonNull TextView btShare,
      @NonNull TextView tvDocName) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.btRename = btRename;
    this.btShare = btShare;
    this.tvDocName = tvDocName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is not part of any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attachment is
    // decided next.
    View root = inflater.inflate(R.layout.dialog_doc, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order of the lookups matters for reporting: if btDelete and tvDocName are both missing,
    // only btDelete is named, because the block is left at the first miss.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btDelete;
      // Reached only after btCancel was found.
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btRename;
      TextView btRename = ViewBindings.findChildViewById(rootView, id);
      if (btRename == null) {
        break missingId;
      }

      id = R.id.btShare;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      // All five views exist at this point; the cast throws ClassCastException if the root is
      // another type.
      return new DialogDocBinding((LinearLayoutCompat) rootView, btCancel, btDelete, btRename,
          btShare, tvDocName);
    }
    // For example, if only btShare is absent, id equals R.id.btShare and its resource name ends up
    // in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
