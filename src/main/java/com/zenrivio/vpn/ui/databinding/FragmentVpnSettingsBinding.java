/*
 * Binds the VPN settings screen: a loading area with an animation, a main area with a protocol
 * card, a kill-switch card with its toggle and learn-more text, a feature list, and a toolbar.
 * `inflate` creates the view tree and hands the root to `bind`. `bind` checks 16 child ids in a
 * fixed order and wraps two of them, the toolbar and the loading animation, in their own nested
 * bindings. The root itself is stored twice, as `rootView` and as `vpnSettingLayout`. Any missing
 * child makes `bind` throw with the name of the first absent id, so a returned binding always has
 * every field set.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * Use the {@link #inflate} method to inflate and bind the
 * inflated view to this binding.
 */
public final class FragmentVpnSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final CardView cvVpnProtocol;

    /**
     * Typed as the platform `ImageView`, unlike the other image fields, which use the widget
     * subclass. Changing the layout element's class for this id must keep this type compatible, or
     * `bind` fails its cast.
     */
    @NonNull
    public final android.widget.ImageView imageView5;

    @NonNull
    public final ImageView imgIdentitySettingIcon;

    /**
     * A nested binding, not a view, so callers reach the animation layout's children through this
     * object.
     */
    @NonNull
    public final AnimationLayoutBinding imgLoadPage;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final CardView killSwitchLayout;

    @NonNull
    public final TextView killSwitchLearnMoreTv;

    @NonNull
    public final LottieAnimationView killSwitchToggle;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView screenTitle;

    /**
     * Also a nested binding; the toolbar's inner views are reached through it, not through this
     * class.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    @NonNull
    public final TextView tvVpnProtocolDesc;

    @NonNull
    public final TextView vpnProtocolTv;

    @NonNull
    public final LinearLayout vpnSettingContainer;

    @NonNull
    public final RecyclerView vpnSettingFeatures;

    /**
     * The same object as `rootView` and `getRoot()`; it is not looked up among the children.
     */
    @NonNull
    public final RelativeLayout vpnSettingLayout;

    /**
     * Private, so every instance comes from `bind` after all lookups have succeeded.
     */
    private FragmentVpnSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowRight, @NonNull CardView cvVpnProtocol,
            @NonNull android.widget.ImageView imageView5, @NonNull ImageView imgIdentitySettingIcon,
            @NonNull AnimationLayoutBinding imgLoadPage, @NonNull TextView itemTitle,
            @NonNull CardView killSwitchLayout, @NonNull TextView killSwitchLearnMoreTv,
            @NonNull LottieAnimationView killSwitchToggle,
            @NonNull RelativeLayout loadingLayout, @NonNull RelativeLayout mainLayout,
            @NonNull TextView screenTitle, @NonNull PpsToolbarBinding toolbar,
            @NonNull TextView tvVpnProtocolDesc, @NonNull TextView vpnProtocolTv,
            @NonNull LinearLayout vpnSettingContainer, @NonNull RecyclerView vpnSettingFeatures,
            @NonNull RelativeLayout vpnSettingLayout) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.cvVpnProtocol = cvVpnProtocol;
        this.imageView5 = imageView5;
        this.imgIdentitySettingIcon = imgIdentitySettingIcon;
        this.imgLoadPage = imgLoadPage;
        this.itemTitle = itemTitle;
        this.killSwitchLayout = killSwitchLayout;
        this.killSwitchLearnMoreTv = killSwitchLearnMoreTv;
        this.killSwitchToggle = killSwitchToggle;
        this.loadingLayout = loadingLayout;
        this.mainLayout = mainLayout;
        this.screenTitle = screenTitle;
        this.toolbar = toolbar;
        this.tvVpnProtocolDesc = tvVpnProtocolDesc;
        this.vpnProtocolTv = vpnProtocolTv;
        this.vpnSettingContainer = vpnSettingContainer;
        this.vpnSettingFeatures = vpnSettingFeatures;
        this.vpnSettingLayout = vpnSettingLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, leaving placement of the root to the caller.
     */
    @NonNull
    public static FragmentVpnSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: `attachToParent` true needs a non-null `parent`, because `addView` is called
     * on it.
     */
    @NonNull
    public static FragmentVpnSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching. `parent` only supplies layout params for the
        // root, and the optional attach happens once, through `addView`.
        View root = inflater.inflate(R.layout.fragment_vpn_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the root's children are searched. The root is never matched by id, which is why
     * `vpnSettingLayout` is taken from the root directly.
     */
    @NonNull
    public static FragmentVpnSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order. If both `arrowRight` and `vpn_setting_features` are
            // missing, for instance, only `arrowRight` is reported.
            id = R.id.arrowRight;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.cv_vpn_protocol;
            CardView cvVpnProtocol = ViewBindings.findChildViewById(rootView, id);
            if (cvVpnProtocol == null) {
                break missingId;
            }

            id = R.id.imageView5;
            // The generic lookup assigns into the platform `ImageView` type here. A view of an
            // unrelated class under this id throws `ClassCastException`.
            android.widget.ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imgIdentitySettingIcon;
            ImageView imgIdentitySettingIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIdentitySettingIcon == null) {
                break missingId;
            }

            id = R.id.imgLoadPage;
            // Found as a plain `View` because it is immediately wrapped by its own binding class
            // rather than stored directly.
            View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadPage == null) {
                break missingId;
            }
            // Runs the nested binding's own `bind` on the found view, so the animation layout's
            // children are resolved inside it.
            AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.kill_switch_layout;
            CardView killSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (killSwitchLayout == null) {
                break missingId;
            }

            id = R.id.kill_switch_learn_more_tv;
            TextView killSwitchLearnMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (killSwitchLearnMoreTv == null) {
                break missingId;
            }

            id = R.id.kill_switch_toggle;
            LottieAnimationView killSwitchToggle = ViewBindings.findChildViewById(rootView, id);
            if (killSwitchToggle == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.screenTitle;
            TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
            if (screenTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain `View` and then wrapped, like `imgLoadPage` above.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.tv_vpn_protocol_desc;
            TextView tvVpnProtocolDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVpnProtocolDesc == null) {
                break missingId;
            }

            id = R.id.vpn_protocol_tv;
            TextView vpnProtocolTv = ViewBindings.findChildViewById(rootView, id);
            if (vpnProtocolTv == null) {
                break missingId;
            }

            id = R.id.vpn_setting_container;
            LinearLayout vpnSettingContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpnSettingContainer == null) {
                break missingId;
            }

            id = R.id.vpn_setting_features;
            RecyclerView vpnSettingFeatures = ViewBindings.findChildViewById(rootView, id);
            if (vpnSettingFeatures == null) {
                break missingId;
            }

            // Reuses the root as this field's value. The cast requires the root to be this widget
            // `RelativeLayout`.
            RelativeLayout vpnSettingLayout = (RelativeLayout) rootView;

            // `rootView` and `vpnSettingLayout` are passed the same object, so either reference
            // reaches the screen's root.
            return new FragmentVpnSettingsBinding((RelativeLayout) rootView, arrowRight,
                    cvVpnProtocol, imageView5, imgIdentitySettingIcon, binding_imgLoadPage,
                    itemTitle, killSwitchLayout, killSwitchLearnMoreTv, killSwitchToggle,
                    loadingLayout, mainLayout, screenTitle, binding_toolbar, tvVpnProtocolDesc,
                    vpnProtocolTv, vpnSettingContainer, vpnSettingFeatures, vpnSettingLayout);
        }
        // Turns the recorded int id into a readable resource name for the message of the exception
        // thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
