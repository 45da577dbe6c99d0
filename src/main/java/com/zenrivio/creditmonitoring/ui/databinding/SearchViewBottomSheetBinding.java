/*
 * Holds direct references to the views of a bottom sheet that has a close image, a title, a search
 * field and a result list. inflate builds the layout and passes its root to bind, which looks up
 * each required child by id in a fixed order. bind either returns a binding holding all of them or
 * throws naming the first id not found.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class SearchViewBottomSheetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ConstraintLayout parentView;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView title;

    @NonNull
    public static SearchViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params
        // while attaching stays optional; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.search_view_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private SearchViewBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull ConstraintLayout parentView,
            @NonNull RecyclerView searchRecyclerView, @NonNull SearchView searchView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.parentView = parentView;
        this.searchRecyclerView = searchRecyclerView;
        this.searchView = searchView;
        this.title = title;
    }

    @NonNull
    public static SearchViewBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the shared error path below, carrying
        // the id last assigned.
        missingId: {
            // id is set before each lookup so that, for example, if both searchView and title are
            // absent, the message names searchView, the one checked first.
            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // parentView is the root view itself, not a child lookup, so the root must be this
            // ConstraintLayout type or the cast throws.
            ConstraintLayout parentView = (ConstraintLayout) rootView;

            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new SearchViewBottomSheetBinding((ConstraintLayout) rootView, closeImage, parentView, searchRecyclerView, searchView, title);
        }
        // getResourceName turns the numeric id into its resource name so the exception shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
