/*
 * Binds the item_vip_function layout: a LinearLayoutCompat root with three text views,
 * functionName, normalUser and vipUser. bind looks them up by ID in that order, reuses the root as
 * rootLayout, and returns a new holder. A missing child makes it throw with that child's resource
 * name.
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

public final class ItemVipFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView functionName;

  @NonNull
  public final AppCompatTextView normalUser;

  /**
   * This is the same object as rootView, but public, while rootView is private and reached only
   * through getRoot.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView vipUser;

  private ItemVipFunctionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView functionName, @NonNull AppCompatTextView normalUser,
      @NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView vipUser) {
    this.rootView = rootView;
    this.functionName = functionName;
    this.normalUser = normalUser;
    this.rootLayout = rootLayout;
    this.vipUser = vipUser;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added to it below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.function_name;
      AppCompatTextView functionName = ViewBindings.findChildViewById(rootView, id);
      if (functionName == null) {
        break missingId;
      }

      id = R.id.normal_user;
      AppCompatTextView normalUser = ViewBindings.findChildViewById(rootView, id);
      if (normalUser == null) {
        break missingId;
      }

      // Set from the root between the second and third lookups. It leaves id unchanged, so a
      // missing vip_user is still reported by its own ID.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.vip_user;
      AppCompatTextView vipUser = ViewBindings.findChildViewById(rootView, id);
      if (vipUser == null) {
        break missingId;
      }

      return new ItemVipFunctionBinding((LinearLayoutCompat) rootView, functionName, normalUser,
          rootLayout, vipUser);
    }
    // getResourceName converts id back to its full resource name. An ID unknown to these resources
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
