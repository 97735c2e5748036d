/*
 * Holds the views of the fragment_doc layout: a title bar, an empty-state container and a recycler
 * list, each as a final field. Callers get an instance only through inflate or bind. inflate
 * produces the tree and bind resolves the three children in a fixed order, throwing a
 * NullPointerException that names the first absent id. The root is kept privately and returned by
 * getRoot as a LinearLayoutCompat.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.jk.office.R;

// Setup for View Binding in this project
public final class FragmentDocBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TitleBar docTitle;

    @NonNull
    public final LinearLayoutCompat noDocLayout;

    @NonNull
    public final RecyclerView rvDoc;

    private FragmentDocBinding(@NonNull LinearLayoutCompat rootView, @NonNull TitleBar docTitle,
            @NonNull LinearLayoutCompat noDocLayout, @NonNull RecyclerView rvDoc) {
        this.rootView = rootView;
        this.docTitle = docTitle;
        this.noDocLayout = noDocLayout;
        this.rvDoc = rvDoc;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout attributes are not applied; use the three-argument overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the flag says, so this returns the layout's root view,
        // which bind needs; attaching through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocBinding bind(@NonNull View rootView) {
        // Records which lookup is in progress so that the error after the labeled block can report
        // it.
        int id;
        missingId: {
            id = R.id.docTitle;
            TitleBar docTitle = ViewBindings.findChildViewById(rootView, R.id.docTitle);
            if (docTitle == null) {
                break missingId;
            }

            id = R.id.noDocLayout;
            // findChildViewById returns null rather than throwing when no view under rootView has
            // the id, and that null is what sends control to the break.
            LinearLayoutCompat noDocLayout = ViewBindings.findChildViewById(rootView, R.id.noDocLayout);
            if (noDocLayout == null) {
                break missingId;
            }

            id = R.id.rvDoc;
            RecyclerView rvDoc = ViewBindings.findChildViewById(rootView, R.id.rvDoc);
            if (rvDoc == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // LinearLayoutCompat throws ClassCastException here, not the missing-id error.
            return new FragmentDocBinding((LinearLayoutCompat) rootView, docTitle, noDocLayout,
                    rvDoc);
        }
        // Reached only by a break, with id still naming the lookup that failed, for example
        // R.id.rvDoc when the first two views exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
