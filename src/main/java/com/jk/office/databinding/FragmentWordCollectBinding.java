/*
 * Binds the fragment_word_collect layout, exposing an included no-collect section, the
 * rvWordCollect list and a swipe-refresh container as final fields. Callers go through inflate or
 * bind; inflate creates the views and bind resolves the three children in order. A missing child
 * stops bind with a NullPointerException naming its id, and no instance is created. The included
 * section is kept as a CommonNoCollectLayoutBinding built from the found view, so callers reach
 * its contents through that nested object.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

// Setup for View Binding in this project
public final class FragmentWordCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Stores the binding made from the included view; the view itself is not kept separately in
     * this class.
     */
    @NonNull
    public final CommonNoCollectLayoutBinding noCollect;

    @NonNull
    public final RecyclerView rvWordCollect;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentWordCollectBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonNoCollectLayoutBinding noCollect,
            @NonNull RecyclerView rvWordCollect,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.noCollect = noCollect;
        this.rvWordCollect = rvWordCollect;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWordCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attach, so no parent
        // layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWordCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the returned view is the layout root that bind casts,
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_word_collect, parent, false);
        if (attachToParent) {
            // Adding by hand lets the method attach on request while still returning this layout's
            // own root; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWordCollectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup so the labeled block can be left with a plain
            // break and still report the right view.
            id = R.id.noCollect;
            View noCollect = ViewBindings.findChildViewById(rootView, R.id.noCollect);
            if (noCollect == null) {
                break missingId;
            }
            // Created as soon as the view is found, before the other lookups; a later failure
            // throws away this nested binding.
            CommonNoCollectLayoutBinding binding_noCollect = CommonNoCollectLayoutBinding.bind(noCollect);

            id = R.id.rvWordCollect;
            RecyclerView rvWordCollect = ViewBindings.findChildViewById(rootView, R.id.rvWordCollect);
            if (rvWordCollect == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // findChildViewById yields null when nothing under rootView has this id, which
            // triggers the break.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root cast follows the lookups, so a root that is not a LinearLayoutCompat fails
            // with ClassCastException only after every child is found.
            return new FragmentWordCollectBinding((LinearLayoutCompat) rootView, binding_noCollect,
                    rvWordCollect, swipeRefreshLayout);
        }
        // id holds whichever lookup failed, for example R.id.swipeRefreshLayout when the first two
        // children exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
