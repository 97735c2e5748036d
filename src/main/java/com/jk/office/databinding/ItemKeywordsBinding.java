/*
 * Binds the item_keywords layout, a LinearLayoutCompat root with a single text view, so callers
 * can reach that text view through a field. Both inflate overloads end in bind. bind fails with an
 * exception naming tv_keywords if that view is absent.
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

public final class ItemKeywordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvKeywords;

  private ItemKeywordsBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvKeywords) {
    this.rootView = rootView;
    this.tvKeywords = tvKeywords;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeywordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_keywords;
      TextView tvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords == null) {
        break missingId;
      }

      // Even after tv_keywords is found, the root must be a LinearLayoutCompat or this cast throws
      // ClassCastException.
      return new ItemKeywordsBinding((LinearLayoutCompat) rootView, tvKeywords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
