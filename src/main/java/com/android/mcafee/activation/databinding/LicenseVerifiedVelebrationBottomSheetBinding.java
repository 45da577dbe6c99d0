/*
 * Binds the license_verified_velebration_bottom_sheet layout, whose root is a LinearLayout. bind
 * looks up a button, two images and two text views by ID and takes parentView from the root
 * itself, so parentView and getRoot return the same object. Any missing child aborts the bind with
 * a NullPointerException naming that ID. The inflate overloads only inflate the layout, optionally
 * attach it and call bind.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class LicenseVerifiedVelebrationBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton btnLicenseConfirmationGotIt;

    @NonNull
    public final ImageView imgLicenseCheckIcon;

    /**
     * This field refers to the same view as rootLayout, so changes made through one are visible
     * through the other.
     */
    @NonNull
    public final LinearLayout parentView;

    @NonNull
    public final ImageView vpnHorizontalView;

    @NonNull
    public final TextView vpnLicenseCheckDesc;

    @NonNull
    public final TextView vpnLicenseCheckTitle;
    @NonNull
    public static LicenseVerifiedVelebrationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LicenseVerifiedVelebrationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through the explicit addView
        // below. A true attachToParent with a null parent fails at that call.
        android.view.View root = inflater.inflate(R.layout.license_verified_velebration_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    private LicenseVerifiedVelebrationBottomSheetBinding(@NonNull LinearLayout rootLayout,
            @NonNull MaterialButton btnLicenseConfirmationGotIt, @NonNull ImageView imgLicenseCheckIcon,
            @NonNull LinearLayout parentView, @NonNull ImageView vpnHorizontalView,
            @NonNull TextView vpnLicenseCheckDesc, @NonNull TextView vpnLicenseCheckTitle) {
        this.rootLayout = rootLayout;
        this.btnLicenseConfirmationGotIt = btnLicenseConfirmationGotIt;
        this.imgLicenseCheckIcon = imgLicenseCheckIcon;
        this.parentView = parentView;
        this.vpnHorizontalView = vpnHorizontalView;
        this.vpnLicenseCheckDesc = vpnLicenseCheckDesc;
        this.vpnLicenseCheckTitle = vpnLicenseCheckTitle;
    }
    /**
     * The lookups run in the constructor's argument order, skipping parentView. The first null
     * result breaks out with id still holding that ID, and the shared code after the block turns
     * it into the exception message.
     */
    @NonNull
    public static LicenseVerifiedVelebrationBottomSheetBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_license_confirmation_got_it;
            MaterialButton btnLicenseConfirmationGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnLicenseConfirmationGotIt == null) {
                break missingId;
            }

            id = R.id.img_license_check_icon;
            ImageView imgLicenseCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgLicenseCheckIcon == null) {
                break missingId;
            }

            // The root layout itself serves as the parent view
            LinearLayout parentView = (LinearLayout) rootView;

            // parentView needs no null check because it is the root itself, so lookups resume here
            // with the next ID.
            id = R.id.vpn_horizontal_view;
            ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
            if (vpnHorizontalView == null) {
                break missingId;
            }

            id = R.id.vpn_license_check_desc;
            TextView vpnLicenseCheckDesc = ViewBindings.findChildViewById(rootView, id);
            if (vpnLicenseCheckDesc == null) {
                break missingId;
            }

            id = R.id.vpn_license_check_title;
            TextView vpnLicenseCheckTitle = ViewBindings.findChildViewById(rootView, id);
            if (vpnLicenseCheckTitle == null) {
                break missingId;
            }

            // The same cast is applied twice, once for rootLayout and once above for parentView.
            // Both therefore require the root to be a LinearLayout and end up as one object.
            return new LicenseVerifiedVelebrationBottomSheetBinding((LinearLayout) rootView,
                    btnLicenseConfirmationGotIt, imgLicenseCheckIcon, parentView, vpnHorizontalView,
                    vpnLicenseCheckDesc, vpnLicenseCheckTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
