/*
 * Binds the disconnect Wi-Fi suggestion screen: a RelativeLayout root with an image, a button, six
 * text views, a scroll view and an included toolbar. inflate builds the layout unattached and
 * passes its root to bind. bind looks up each of the ten children by id in a fixed order and stops
 * at the first one missing, throwing a NullPointerException that names it. The toolbar is found as
 * a plain View and then wrapped in its own PpsToolbarBinding, so its inner views are reached
 * through the toolbar field.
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

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class FragmentDisconnectWifiSuggesionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView disWifiSuggestionImg;

    @NonNull
    public final MaterialButton gotItButton;

    @NonNull
    public final TextView howtoDisconnectWifi;

    @NonNull
    public final ScrollView idbScrollView;

    @NonNull
    public final TextView instructionFour;

    @NonNull
    public final TextView instructionOne;

    @NonNull
    public final TextView instructionTwo;

    /**
     * Holds the nested binding for the included toolbar layout, not the toolbar view itself.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final TextView unsafeWifiDesc;

    @NonNull
    public final TextView unsafeWifiTitle;

    @NonNull
    public static FragmentDisconnectWifiSuggesionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDisconnectWifiSuggesionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so bind gets the layout root. A given parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_disconnect_wifi_suggesion, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FragmentDisconnectWifiSuggesionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView disWifiSuggestionImg, @NonNull MaterialButton gotItButton,
            @NonNull TextView howtoDisconnectWifi, @NonNull ScrollView idbScrollView,
            @NonNull TextView instructionFour, @NonNull TextView instructionOne,
            @NonNull TextView instructionTwo, @NonNull PpsToolbarBinding toolbar,
            @NonNull TextView unsafeWifiDesc, @NonNull TextView unsafeWifiTitle) {
        this.rootView = rootView;
        this.disWifiSuggestionImg = disWifiSuggestionImg;
        this.gotItButton = gotItButton;
        this.howtoDisconnectWifi = howtoDisconnectWifi;
        this.idbScrollView = idbScrollView;
        this.instructionFour = instructionFour;
        this.instructionOne = instructionOne;
        this.instructionTwo = instructionTwo;
        this.toolbar = toolbar;
        this.unsafeWifiDesc = unsafeWifiDesc;
        this.unsafeWifiTitle = unsafeWifiTitle;
    }

    @NonNull
    public static FragmentDisconnectWifiSuggesionBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error below can name the view that is missing.
        int id;
        missingId: {
            id = R.id.dis_wifi_suggestion_img;
            ImageView disWifiSuggestionImg = ViewBindings.findChildViewById(rootView, id);
            if (disWifiSuggestionImg == null) {
                break missingId;
            }

            id = R.id.gotItButton;
            MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }

            id = R.id.howto_disconnect_wifi;
            TextView howtoDisconnectWifi = ViewBindings.findChildViewById(rootView, id);
            if (howtoDisconnectWifi == null) {
                break missingId;
            }

            id = R.id.idb_scrollView;
            ScrollView idbScrollView = ViewBindings.findChildViewById(rootView, id);
            if (idbScrollView == null) {
                break missingId;
            }

            id = R.id.instructionFour;
            TextView instructionFour = ViewBindings.findChildViewById(rootView, id);
            if (instructionFour == null) {
                break missingId;
            }

            id = R.id.instructionOne;
            TextView instructionOne = ViewBindings.findChildViewById(rootView, id);
            if (instructionOne == null) {
                break missingId;
            }

            id = R.id.instructionTwo;
            TextView instructionTwo = ViewBindings.findChildViewById(rootView, id);
            if (instructionTwo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is an included layout that has its own binding
            // class.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is wrapped only after it is found, so a missing toolbar still breaks to
            // the error below.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.unsafe_wifi_desc;
            TextView unsafeWifiDesc = ViewBindings.findChildViewById(rootView, id);
            if (unsafeWifiDesc == null) {
                break missingId;
            }

            id = R.id.unsafe_wifi_title;
            TextView unsafeWifiTitle = ViewBindings.findChildViewById(rootView, id);
            if (unsafeWifiTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a RelativeLayout. Because the lookups run in the
            // order listed, the first missing id is the one reported.
            return new FragmentDisconnectWifiSuggesionBinding((RelativeLayout) rootView,
                    disWifiSuggestionImg, gotItButton, howtoDisconnectWifi, idbScrollView,
                    instructionFour, instructionOne, instructionTwo, binding_toolbar, unsafeWifiDesc,
                    unsafeWifiTitle);
        }
        // Reached only through a break, with id still naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
