/*
 * Binds the device location bottom sheet layout: a ScrollView root holding two text views, two
 * images, a button and a linear layout, each found by id. inflate creates the layout and hands its
 * root to bind. bind looks up each child in turn and builds the binding only when all six are
 * present. Otherwise it reports the first missing id by resource name in a NullPointerException.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class FragmentDeviceLocationBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView creditFreezeDesc1;

    @NonNull
    public final ImageView creditFreezeImages;

    @NonNull
    public final TextView creditFreezeTitle;

    @NonNull
    public final MaterialButton gotoGPSSettings;

    @NonNull
    public final ImageView horizontalView;

    @NonNull
    public final LinearLayout parentView;

    @NonNull
    public static FragmentDeviceLocationBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceLocationBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means attachment is decided only by attachToParent below. A given
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_device_location_bottom_sheet, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    private FragmentDeviceLocationBottomSheetBinding(@NonNull ScrollView rootView,
            @NonNull TextView creditFreezeDesc1, @NonNull ImageView creditFreezeImages,
            @NonNull TextView creditFreezeTitle, @NonNull MaterialButton gotoGPSSettings,
            @NonNull ImageView horizontalView, @NonNull LinearLayout parentView) {
        this.rootView = rootView;
        this.creditFreezeDesc1 = creditFreezeDesc1;
        this.creditFreezeImages = creditFreezeImages;
        this.creditFreezeTitle = creditFreezeTitle;
        this.gotoGPSSettings = gotoGPSSettings;
        this.horizontalView = horizontalView;
        this.parentView = parentView;
    }

    @NonNull
    public static FragmentDeviceLocationBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // The first null lookup breaks out of this labeled block, which skips the constructor, and
        // no later lookups are made.
        missingId: {
            id = R.id.credit_freeze_desc1;
            TextView creditFreezeDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (creditFreezeDesc1 == null) {
                break missingId;
            }

            id = R.id.creditFreezeImages;
            ImageView creditFreezeImages = ViewBindings.findChildViewById(rootView, id);
            if (creditFreezeImages == null) {
                break missingId;
            }

            id = R.id.credit_freeze_title;
            TextView creditFreezeTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditFreezeTitle == null) {
                break missingId;
            }

            id = R.id.gotoGPSSettings;
            MaterialButton gotoGPSSettings = ViewBindings.findChildViewById(rootView, id);
            if (gotoGPSSettings == null) {
                break missingId;
            }

            id = R.id.horizontal_view;
            ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalView == null) {
                break missingId;
            }

            id = R.id.parentView;
            LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
            if (parentView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView.
            return new FragmentDeviceLocationBottomSheetBinding((ScrollView) rootView,
                    creditFreezeDesc1, creditFreezeImages, creditFreezeTitle, gotoGPSSettings,
                    horizontalView, parentView);
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
