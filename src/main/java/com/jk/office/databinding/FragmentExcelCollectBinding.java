/*
 * Binds the fragment_excel_collect layout, giving typed access to a refresh container, a recycler
 * list and an included no-collect section. inflate builds the tree and calls bind. bind checks the
 * children in the order noCollect, rvExcelCollect, swipeRefreshLayout and stops at the first one
 * not found. The included section is stored as its own CommonNoCollectLayoutBinding made from the
 * found view, so its inner views are reached through that nested object rather than through this
 * class.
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
public final class FragmentExcelCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Holds the nested binding, not the included view itself; use its own getRoot to reach the
     * view.
     */
    @NonNull
    public final CommonNoCollectLayoutBinding noCollect;

    @NonNull
    public final RecyclerView rvExcelCollect;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentExcelCollectBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonNoCollectLayoutBinding noCollect,
            @NonNull RecyclerView rvExcelCollect,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.noCollect = noCollect;
        this.rvExcelCollect = rvExcelCollect;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExcelCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExcelCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the view is added to it below
        // only if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_excel_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExcelCollectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // noCollect is fetched as a plain View because only the binding built from it is kept.
            id = R.id.noCollect;
            View noCollect = ViewBindings.findChildViewById(rootView, R.id.noCollect);
            if (noCollect == null) {
                break missingId;
            }
            // The nested binding is made before the remaining lookups; if a later child is
            // missing, this object is dropped and the exception names the later id.
            CommonNoCollectLayoutBinding binding_noCollect = CommonNoCollectLayoutBinding.bind(noCollect);

            id = R.id.rvExcelCollect;
            RecyclerView rvExcelCollect = ViewBindings.findChildViewById(rootView, R.id.rvExcelCollect);
            if (rvExcelCollect == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // The swipeRefreshLayout lookup comes last, so only when all three succeed does
            // control reach the constructor.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a wrong root type shows up as
            // ClassCastException rather than as a missing id.
            return new FragmentExcelCollectBinding((LinearLayoutCompat) rootView, binding_noCollect,
                    rvExcelCollect, swipeRefreshLayout);
        }
        // id still holds the failed lookup, for example R.id.rvExcelCollect if noCollect was found
        // but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
