/*
 * Binds item_detail_pictures, a LinearLayoutCompat whose only required child is a ScaleImageView
 * with the id iv_detail_pictures. inflate creates the view, optionally adds it to a parent, and
 * hands it to bind, which either returns the finished binding or throws a NullPointerException
 * naming the missing id.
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

import com.jk.office.R;
import com.jk.office.view.ScaleImageView;

// Setup for View Binding in this project
public final class ItemDetailPicturesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ScaleImageView ivDetailPictures;

    private ItemDetailPicturesBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ScaleImageView ivDetailPictures) {
        this.rootView = rootView;
        this.ivDetailPictures = ivDetailPictures;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailPicturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailPicturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives this layout's own root; when a parent is
        // given, it only supplies layout params unless attachToParent adds the view below.
        View root = inflater.inflate(R.layout.item_detail_pictures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailPicturesBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only be R.id.iv_detail_pictures when the throw is reached.
        int id;
        missingId: {
            id = R.id.iv_detail_pictures;
            ScaleImageView ivDetailPictures = ViewBindings.findChildViewById(rootView, R.id.iv_detail_pictures);
            if (ivDetailPictures == null) {
                break missingId;
            }

            // The root is cast only after the image view is found, so a root that is not a
            // LinearLayoutCompat fails with ClassCastException here.
            return new ItemDetailPicturesBinding((LinearLayoutCompat) rootView, ivDetailPictures);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
