/*
 * Wraps the inflated fragment_collect layout so callers reach its tab strip and pager through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree,
 * may add it to a parent, and hands it to bind. bind finds each required child by id and builds
 * one immutable instance through the private constructor. If a child is absent, bind throws with
 * that child's resource name, so dropping or renaming an id in the layout fails as soon as binding
 * runs.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jk.office.R;

// Setup for View Binding in this project
public final class FragmentCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    private FragmentCollectBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat root, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; the parent only supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_collect, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException instead of the missing-id error; root and rootView then hold the same
        // object.
        LinearLayoutCompat root = (LinearLayoutCompat) rootView;
        int id;
        // id is set before each lookup so that breaking out of this labeled block leaves it
        // holding the first id not found; if tabLayout exists but viewpager does not, id is
        // R.id.viewpager at the throw.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            return new FragmentCollectBinding((LinearLayoutCompat) rootView, root, tabLayout,
                    viewpager);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
