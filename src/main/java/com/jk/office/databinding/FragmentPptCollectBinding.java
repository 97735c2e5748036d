/*
 * Binds the fragment_ppt_collect layout: an included no-collect section, a recycler list named
 * rvPPTCollect and a swipe-refresh container. inflate turns the layout into views and passes the
 * root to bind, which looks up the three children in that order. The first lookup that returns
 * null ends the search and produces a NullPointerException carrying that child's resource name.
 * Only when all are found is the immutable instance built, with the included section wrapped as a
 * nested CommonNoCollectLayoutBinding.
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
public final class FragmentPptCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The included section appears here as its binding object, so its inner views are reached
     * through this field's own members.
     */
    @NonNull
    public final CommonNoCollectLayoutBinding noCollect;

    @NonNull
    public final RecyclerView rvPPTCollect;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPptCollectBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonNoCollectLayoutBinding noCollect,
            @NonNull RecyclerView rvPPTCollect,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.noCollect = noCollect;
        this.rvPPTCollect = rvPPTCollect;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPptCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root's layout attributes are not
        // applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPptCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens below only on request, so bind always
        // receives the LinearLayoutCompat root.
        View root = inflater.inflate(R.layout.fragment_ppt_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPptCollectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id, so when the labeled block is left early the error
            // names that lookup.
            id = R.id.noCollect;
            View noCollect = ViewBindings.findChildViewById(rootView, R.id.noCollect);
            if (noCollect == null) {
                break missingId;
            }
            // Wraps the found view before the list and refresh lookups; if either of those then
            // fails, this nested binding is discarded.
            CommonNoCollectLayoutBinding binding_noCollect = CommonNoCollectLayoutBinding.bind(noCollect);

            id = R.id.rvPPTCollect;
            RecyclerView rvPPTCollect = ViewBindings.findChildViewById(rootView, R.id.rvPPTCollect);
            if (rvPPTCollect == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // The last required child; finding it lets control fall through to the constructor
            // below.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root cast happens after all children are found, so a root of another type throws
            // ClassCastException only when every id is present.
            return new FragmentPptCollectBinding((LinearLayoutCompat) rootView, binding_noCollect,
                    rvPPTCollect, swipeRefreshLayout);
        }
        // Only reached by a break; with noCollect present but rvPPTCollect absent, id is
        // R.id.rvPPTCollect and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
