/*
 * Binds the home screen layout, fragment_home, whose root is a NestedScrollView. It exposes three
 * text buttons, four recycler lists, a ConstraintLayout section and five included sections, each
 * wrapped in its own binding type. bind resolves the children one after another in field
 * declaration order, and the first missing id aborts the whole bind with a NullPointerException
 * naming it. On success every reference goes to the private constructor at once, so an instance
 * never holds a partial set of views.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

// Setup for View Binding in this project
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Backs getRoot and is the same object as the public root field.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView btExcel;

    @NonNull
    public final AppCompatTextView btPPT;

    @NonNull
    public final AppCompatTextView btWord;

    /**
     * Four fields share the CommonHomeModuleTitleBinding type, each built from a different
     * included view, so they are separate instances that must not be swapped.
     */
    @NonNull
    public final CommonHomeModuleTitleBinding excelThemeLayout;

    /**
     * The one included section that uses CommonHeadLayoutBinding instead of the module-title
     * binding.
     */
    @NonNull
    public final CommonHeadLayoutBinding homeHeadLayout;

    @NonNull
    public final CommonHomeModuleTitleBinding hotThemeLayout;

    @NonNull
    public final CommonHomeModuleTitleBinding pptThemeLayout;

    /**
     * The scroll view at the top of the layout, exposed publicly; it is the same instance as the
     * private rootView.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final RecyclerView rvExcelModule;

    @NonNull
    public final RecyclerView rvPptModule;

    @NonNull
    public final RecyclerView rvThemeModule;

    @NonNull
    public final RecyclerView rvWordModule;

    @NonNull
    public final ConstraintLayout vipLayout;

    @NonNull
    public final CommonHomeModuleTitleBinding wordThemeLayout;

    /**
     * The arguments follow the field order, and rootView and root receive the same view.
     */
    private FragmentHomeBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView btExcel, @NonNull AppCompatTextView btPPT,
            @NonNull AppCompatTextView btWord,
            @NonNull CommonHomeModuleTitleBinding excelThemeLayout,
            @NonNull CommonHeadLayoutBinding homeHeadLayout,
            @NonNull CommonHomeModuleTitleBinding hotThemeLayout,
            @NonNull CommonHomeModuleTitleBinding pptThemeLayout,
            @NonNull NestedScrollView root, @NonNull RecyclerView rvExcelModule,
            @NonNull RecyclerView rvPptModule, @NonNull RecyclerView rvThemeModule,
            @NonNull RecyclerView rvWordModule, @NonNull ConstraintLayout vipLayout,
            @NonNull CommonHomeModuleTitleBinding wordThemeLayout) {
        this.rootView = rootView;
        this.btExcel = btExcel;
        this.btPPT = btPPT;
        this.btWord = btWord;
        this.excelThemeLayout = excelThemeLayout;
        this.homeHeadLayout = homeHeadLayout;
        this.hotThemeLayout = hotThemeLayout;
        this.pptThemeLayout = pptThemeLayout;
        this.root = root;
        this.rvExcelModule = rvExcelModule;
        this.rvPptModule = rvPptModule;
        this.rvThemeModule = rvThemeModule;
        this.rvWordModule = rvWordModule;
        this.vipLayout = vipLayout;
        this.wordThemeLayout = wordThemeLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout attributes are not applied
        // until some parent adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the NestedScrollView itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Records the id of each lookup before it happens, so the throw after the labeled block
        // names the first view that was not found.
        int id;
        missingId: {
            id = R.id.btExcel;
            // The generic result of findChildViewById is cast to the declared type, so a view of
            // another type under this id throws ClassCastException rather than the missing-id
            // error.
            AppCompatTextView btExcel = ViewBindings.findChildViewById(rootView, R.id.btExcel);
            if (btExcel == null) {
                break missingId;
            }

            id = R.id.btPPT;
            AppCompatTextView btPPT = ViewBindings.findChildViewById(rootView, R.id.btPPT);
            if (btPPT == null) {
                break missingId;
            }

            id = R.id.btWord;
            AppCompatTextView btWord = ViewBindings.findChildViewById(rootView, R.id.btWord);
            if (btWord == null) {
                break missingId;
            }

            id = R.id.excelThemeLayout;
            // Included sections are found as plain Views and then wrapped; if excelThemeLayout is
            // absent, the wrap is skipped and id stays R.id.excelThemeLayout for the error.
            View excelThemeLayout = ViewBindings.findChildViewById(rootView, R.id.excelThemeLayout);
            if (excelThemeLayout == null) {
                break missingId;
            }
            // Each nested binding is built right after its view is found; if a later lookup fails,
            // the wrappers made so far are discarded with this method's locals.
            CommonHomeModuleTitleBinding binding_excelThemeLayout = CommonHomeModuleTitleBinding.bind(excelThemeLayout);

            id = R.id.homeHeadLayout;
            View homeHeadLayout = ViewBindings.findChildViewById(rootView, R.id.homeHeadLayout);
            if (homeHeadLayout == null) {
                break missingId;
            }
            CommonHeadLayoutBinding binding_homeHeadLayout = CommonHeadLayoutBinding.bind(homeHeadLayout);

            id = R.id.hotThemeLayout;
            View hotThemeLayout = ViewBindings.findChildViewById(rootView, R.id.hotThemeLayout);
            if (hotThemeLayout == null) {
                break missingId;
            }
            CommonHomeModuleTitleBinding binding_hotThemeLayout = CommonHomeModuleTitleBinding.bind(hotThemeLayout);

            id = R.id.pptThemeLayout;
            View pptThemeLayout = ViewBindings.findChildViewById(rootView, R.id.pptThemeLayout);
            if (pptThemeLayout == null) {
                break missingId;
            }
            CommonHomeModuleTitleBinding binding_pptThemeLayout = CommonHomeModuleTitleBinding.bind(pptThemeLayout);

            // This cast sits inside the block, after the included sections are found, so a missing
            // earlier child reports its id before a wrong root type could surface as
            // ClassCastException.
            NestedScrollView root = (NestedScrollView) rootView;

            id = R.id.rvExcelModule;
            RecyclerView rvExcelModule = ViewBindings.findChildViewById(rootView, R.id.rvExcelModule);
            if (rvExcelModule == null) {
                break missingId;
            }

            id = R.id.rvPptModule;
            RecyclerView rvPptModule = ViewBindings.findChildViewById(rootView, R.id.rvPptModule);
            if (rvPptModule == null) {
                break missingId;
            }

            id = R.id.rvThemeModule;
            RecyclerView rvThemeModule = ViewBindings.findChildViewById(rootView, R.id.rvThemeModule);
            if (rvThemeModule == null) {
                break missingId;
            }

            id = R.id.rvWordModule;
            RecyclerView rvWordModule = ViewBindings.findChildViewById(rootView, R.id.rvWordModule);
            if (rvWordModule == null) {
                break missingId;
            }

            id = R.id.vipLayout;
            // vipLayout is the only child typed as ConstraintLayout; its view must be that class
            // or a subclass for the cast to succeed.
            ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, R.id.vipLayout);
            if (vipLayout == null) {
                break missingId;
            }

            id = R.id.wordThemeLayout;
            // wordThemeLayout is the last lookup, so its failure leaves id as R.id.wordThemeLayout
            // after all thirteen earlier checks passed.
            View wordThemeLayout = ViewBindings.findChildViewById(rootView, R.id.wordThemeLayout);
            if (wordThemeLayout == null) {
                break missingId;
            }
            CommonHomeModuleTitleBinding binding_wordThemeLayout = CommonHomeModuleTitleBinding.bind(wordThemeLayout);

            // rootView is cast again for the private field; it is the same object already held in
            // root.
            return new FragmentHomeBinding((NestedScrollView) rootView, btExcel, btPPT, btWord,
                    binding_excelThemeLayout, binding_homeHeadLayout, binding_hotThemeLayout,
                    binding_pptThemeLayout, root, rvExcelModule, rvPptModule, rvThemeModule,
                    rvWordModule, vipLayout, binding_wordThemeLayout);
        }
        // Reached only through a break, with id naming the view that broke out; getResourceName
        // expands it to the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
