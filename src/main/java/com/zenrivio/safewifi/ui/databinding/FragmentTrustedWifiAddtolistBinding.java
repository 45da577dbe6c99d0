/*
 * Binds the layout for adding a trusted Wi-Fi network. inflate builds the tree and calls bind,
 * which finds eleven child views by id in a fixed order, wraps the included toolbar in its own
 * binding, and hands everything to the private constructor. A missing child stops the lookups and
 * raises an exception naming that child's resource. The root here is a ConstraintLayout, and the
 * text views mix the platform TextView with the widget package's TextView.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class FragmentTrustedWifiAddtolistBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind takes it from the view it receives, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton addABtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView secureTxt;

    /**
     * Binding of the included toolbar, through which its own child views are reached.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final ImageView twInfoIcon;

    /**
     * Declared as the platform TextView, unlike secureTxt. The lookup's generic result is cast to
     * whichever type the local variable declares, so the view in the layout must be compatible
     * with it.
     */
    @NonNull
    public final android.widget.TextView twLastScanText;

    @NonNull
    public final android.widget.TextView twTitleDesc;

    @NonNull
    public final android.widget.TextView twTitleDesc2;

    @NonNull
    public final android.widget.TextView twTitleText;

    @NonNull
    public final android.widget.TextView twWifiSsid;

    @NonNull
    public static FragmentTrustedWifiAddtolistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the view is neither attached
        // nor given container-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedWifiAddtolistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than the parent; the parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_trusted_wifi_addtolist, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws a
            // NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    private FragmentTrustedWifiAddtolistBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton addABtn, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView secureTxt,
            @NonNull PpsToolbarBinding toolbar, @NonNull ImageView twInfoIcon,
            @NonNull android.widget.TextView twLastScanText, @NonNull android.widget.TextView twTitleDesc,
            @NonNull android.widget.TextView twTitleDesc2, @NonNull android.widget.TextView twTitleText,
            @NonNull android.widget.TextView twWifiSsid) {
        this.rootLayout = rootLayout;
        this.addABtn = addABtn;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.secureTxt = secureTxt;
        this.toolbar = toolbar;
        this.twInfoIcon = twInfoIcon;
        this.twLastScanText = twLastScanText;
        this.twTitleDesc = twTitleDesc;
        this.twTitleDesc2 = twTitleDesc2;
        this.twTitleText = twTitleText;
        this.twWifiSsid = twWifiSsid;
    }

    @NonNull
    public static FragmentTrustedWifiAddtolistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Breaking out of this labeled block skips the return and reaches the code that reports
        // id.
        missingId: {
            // id is set before each lookup so that on a break it names the first child found
            // missing, in this order.
            id = R.id.add_a_btn;
            MaterialButton addABtn = ViewBindings.findChildViewById(rootView, id);
            if (addABtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // A view whose class does not fit the declared ProgressBar type throws
            // ClassCastException on this assignment rather than returning null.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.relative_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.secureTxt;
            TextView secureTxt = ViewBindings.findChildViewById(rootView, id);
            if (secureTxt == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View and then handed to the toolbar binding, which does its own
            // lookups and may throw too.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.tw_info_icon;
            ImageView twInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (twInfoIcon == null) {
                break missingId;
            }

            id = R.id.tw_last_scan_text;
            android.widget.TextView twLastScanText = ViewBindings.findChildViewById(rootView, id);
            if (twLastScanText == null) {
                break missingId;
            }

            id = R.id.tw_title_desc;
            android.widget.TextView twTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (twTitleDesc == null) {
                break missingId;
            }

            id = R.id.tw_title_desc2;
            android.widget.TextView twTitleDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (twTitleDesc2 == null) {
                break missingId;
            }

            id = R.id.tw_title_text;
            android.widget.TextView twTitleText = ViewBindings.findChildViewById(rootView, id);
            if (twTitleText == null) {
                break missingId;
            }

            id = R.id.tw_wifi_ssid;
            android.widget.TextView twWifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (twWifiSsid == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout
            // or the cast throws.
            return new FragmentTrustedWifiAddtolistBinding((ConstraintLayout) rootView, addABtn,
                    progressBar, relativeLayout, secureTxt, binding_toolbar, twInfoIcon,
                    twLastScanText, twTitleDesc, twTitleDesc2, twTitleText, twWifiSsid);
        }
        // For example, if tw_title_desc2 is missing, id is R.id.tw_title_desc2 and the message
        // ends with a resource name of the form package:id/tw_title_desc2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
