/*
 * Gives typed access to the activity_main layout, rooted at a ConstraintLayout, through fields for
 * a ViewPager2 and a BottomNavigationView. bind looks up only those two by id. The content field
 * is filled with the root itself, so it can never be reported missing. A missing child ends in a
 * NullPointerException that names its id.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jk.office.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 VpHome;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout content;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 VpHome,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.VpHome = VpHome;
    this.bottomNavigation = bottomNavigation;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    // VpHome is checked before bottom_navigation, so if both are absent the message names VpHome.
    missingId: {
      id = R.id.VpHome;
      ViewPager2 VpHome = ViewBindings.findChildViewById(rootView, id);
      if (VpHome == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below rootView and would never return the
      // root itself. Casting the root gives this entry without a search.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The same ConstraintLayout is passed twice, as rootView and as content, so getRoot() and
      // content refer to one view.
      return new ActivityMainBinding((ConstraintLayout) rootView, VpHome, bottomNavigation,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
