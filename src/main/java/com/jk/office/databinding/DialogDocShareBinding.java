/*
 * Binds the dialog_doc_share resource: a LinearLayoutCompat root with open and share text views, a
 * file image and a file-name text view. inflate builds the tree and passes the root to bind. bind
 * looks up the four children in order and returns a holder with all of them, or throws an
 * exception naming the first id it could not find.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class DialogDocShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final TextView tvFileName;

  private DialogDocShareBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btOpen,
      @NonNull TextView btShare, @NonNull ImageView ivFileImage, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btOpen = btOpen;
    this.btShare = btShare;
    this.ivFileImage = ivFileImage;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; it is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_doc_share, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the exception below, with id left at the view
    // that was not found.
    missingId: {
      id = R.id.btOpen;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.btShare;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.ivFileImage;
      // ivFileImage is the only ImageView; the other three lookups are TextViews.
      ImageView ivFileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Only reached with all four views present; the root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new DialogDocShareBinding((LinearLayoutCompat) rootView, btOpen, btShare, ivFileImage,
          tvFileName);
    }
    // For example, if btOpen and btShare exist but ivFileImage does not, id is R.id.ivFileImage,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
