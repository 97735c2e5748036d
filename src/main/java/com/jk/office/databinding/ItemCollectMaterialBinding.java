/*
 * Binds one item_collect_material view, a CardView holding a collect button, a picture and a name
 * label, to typed fields. inflate builds the card, optionally adds it to a parent, and passes it
 * to bind. bind looks up the three children in turn, and the first that is absent ends binding
 * with a NullPointerException naming that id. Fields use camelCase while some layout ids use
 * underscores, so R.id.tv_material_name becomes tvMaterialName.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

// Setup for View Binding in this project
public final class ItemCollectMaterialBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as a plain ImageView, while the picture below uses AppCompatImageView; the lookup
     * casts to whichever type is declared.
     */
    @NonNull
    public final ImageView btCollect;

    @NonNull
    public final AppCompatImageView ivMaterialPicture;

    @NonNull
    public final AppCompatTextView tvMaterialName;

    private ItemCollectMaterialBinding(@NonNull CardView rootView,
            @NonNull ImageView btCollect, @NonNull AppCompatImageView ivMaterialPicture,
            @NonNull AppCompatTextView tvMaterialName) {
        this.rootView = rootView;
        this.btCollect = btCollect;
        this.ivMaterialPicture = ivMaterialPicture;
        this.tvMaterialName = tvMaterialName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // The CardView root, which is the view a container adds and lays out.
        return rootView;
    }

    @NonNull
    public static ItemCollectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent here lets the card take layout params from it without being attached;
        // the view is added below only if attachToParent is true.
        View root = inflater.inflate(R.layout.item_collect_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectMaterialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id for each lookup is stored first, so breaking out of the labeled block leaves
            // the failing id available for the message.
            id = R.id.btCollect;
            ImageView btCollect = ViewBindings.findChildViewById(rootView, R.id.btCollect);
            if (btCollect == null) {
                break missingId;
            }

            id = R.id.iv_material_picture;
            // Field and id names differ: iv_material_picture is the layout id and
            // ivMaterialPicture the Java name.
            AppCompatImageView ivMaterialPicture = ViewBindings.findChildViewById(rootView, R.id.iv_material_picture);
            if (ivMaterialPicture == null) {
                break missingId;
            }

            id = R.id.tv_material_name;
            AppCompatTextView tvMaterialName = ViewBindings.findChildViewById(rootView, R.id.tv_material_name);
            if (tvMaterialName == null) {
                break missingId;
            }

            // The cast to CardView runs after all three children are found, so a root of another
            // type throws ClassCastException at this point.
            return new ItemCollectMaterialBinding((CardView) rootView, btCollect, ivMaterialPicture,
                    tvMaterialName);
        }
        // Reached only by a break; if btCollect and the picture exist but the name label does not,
        // the message names tv_material_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
