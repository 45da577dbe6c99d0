/*
 * Gives typed access to the nineteen child views of the fragment_north_star_identity_breach_check
 * layout. These include the breach title and image, the verify-email input, the older-breach check
 * box, the search and skip buttons and the included toolbar. An instance comes from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a root the caller already has.
 * bind looks up every child in the same order as the fields and wraps the toolbar include in
 * PpsToolbarBinding. A holder is returned only when all lookups succeed; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

/**
 * Used for North Star IdentityBreachCheck
 */
public final class FragmentNorthStarIdentityBreachCheckBinding implements ViewBinding {
    /**
     * The inflated root. identityBreachCheckParent is looked up among this root's descendants, so
     * it is a separate view from this one.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView assetTypeIcon;

    @NonNull
    public final TextView breachDetailsView;

    @NonNull
    public final ImageView breachImage;

    @NonNull
    public final TextView breachTitle;

    @NonNull
    public final LinearLayout buttonPanel;

    @NonNull
    public final CheckBox checkOlder;

    @NonNull
    public final EditText dwsVerifyEmailId;

    @NonNull
    public final ScrollView idbScrollView;

    /**
     * Parent layout.
     */
    @NonNull
    public final RelativeLayout identityBreachCheckParent;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView olderMessage;

    @NonNull
    public final ImageView plusImage;

    @NonNull
    public final LinearLayout pscoreLine;

    @NonNull
    public final TextView pscoreText;

    @NonNull
    public final MaterialButton searchDarkWebButton;

    @NonNull
    public final MaterialButton skipButton;

    /**
     * Binding of the included toolbar layout rather than a View; the toolbar's own views are
     * reached through this object.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    /**
     * Layout to hold the verify email id views.
     */
    @NonNull
    public final LinearLayout verifyEmailLayout;

    /**
     * Private; bind is the only caller and passes every argument already checked for null, in
     * field order.
     */
    private FragmentNorthStarIdentityBreachCheckBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView assetTypeIcon,
            @NonNull TextView breachDetailsView, @NonNull ImageView breachImage,
            @NonNull TextView breachTitle, @NonNull LinearLayout buttonPanel,
            @NonNull CheckBox checkOlder, @NonNull EditText dwsVerifyEmailId,
            @NonNull ScrollView idbScrollView,
            @NonNull RelativeLayout identityBreachCheckParent, @NonNull ImageView imgDown,
            @NonNull TextView infoText, @NonNull TextView olderMessage, @NonNull ImageView plusImage,
            @NonNull LinearLayout pscoreLine, @NonNull TextView pscoreText,
            @NonNull MaterialButton searchDarkWebButton, @NonNull MaterialButton skipButton,
            @NonNull PpsToolbarBinding toolbar, @NonNull LinearLayout verifyEmailLayout) {
        this.rootView = rootView;
        this.assetTypeIcon = assetTypeIcon;
        this.breachDetailsView = breachDetailsView;
        this.breachImage = breachImage;
        this.breachTitle = breachTitle;
        this.buttonPanel = buttonPanel;
        this.checkOlder = checkOlder;
        this.dwsVerifyEmailId = dwsVerifyEmailId;
        this.idbScrollView = idbScrollView;
        this.identityBreachCheckParent = identityBreachCheckParent;
        this.imgDown = imgDown;
        this.infoText = infoText;
        this.olderMessage = olderMessage;
        this.plusImage = plusImage;
        this.pscoreLine = pscoreLine;
        this.pscoreText = pscoreText;
        this.searchDarkWebButton = searchDarkWebButton;
        this.skipButton = skipButton;
        this.toolbar = toolbar;
        this.verifyEmailLayout = verifyEmailLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the widget RelativeLayout type, a narrowing of ViewBinding's View return, so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentNorthStarIdentityBreachCheckBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates a detached root. No parent is supplied, so the root's layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNorthStarIdentityBreachCheckBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout parameters, and
        // attaching is done by the explicit addView. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_north_star_identity_breach_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called on any already inflated root, not only one produced by inflate, as long as its
     * hierarchy holds all nineteen IDs below the root.
     */
    @NonNull
    public static FragmentNorthStarIdentityBreachCheckBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its ID in id first, and a null result breaks to the shared error
        // path below. With nineteen lookups in sequence, the message names the earliest missing
        // view. For example, a layout lacking both img_down and skipButton reports img_down.
        missingId: {
            id = R.id.assetTypeIcon;
            ImageView assetTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (assetTypeIcon == null) {
                break missingId;
            }

            id = R.id.breachDetailsView;
            TextView breachDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (breachDetailsView == null) {
                break missingId;
            }

            id = R.id.breach_image;
            ImageView breachImage = ViewBindings.findChildViewById(rootView, id);
            if (breachImage == null) {
                break missingId;
            }

            id = R.id.breach_title;
            TextView breachTitle = ViewBindings.findChildViewById(rootView, id);
            if (breachTitle == null) {
                break missingId;
            }

            id = R.id.buttonPanel;
            LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
            if (buttonPanel == null) {
                break missingId;
            }

            id = R.id.check_older;
            // check_older binds to the platform CheckBox, while most other views use the app's
            // widget subclasses.
            CheckBox checkOlder = ViewBindings.findChildViewById(rootView, id);
            if (checkOlder == null) {
                break missingId;
            }

            id = R.id.dwsVerifyEmailId;
            EditText dwsVerifyEmailId = ViewBindings.findChildViewById(rootView, id);
            if (dwsVerifyEmailId == null) {
                break missingId;
            }

            id = R.id.idb_scrollView;
            ScrollView idbScrollView = ViewBindings.findChildViewById(rootView, id);
            if (idbScrollView == null) {
                break missingId;
            }

            id = R.id.identity_breach_check_parent;
            RelativeLayout identityBreachCheckParent = ViewBindings.findChildViewById(rootView, id);
            if (identityBreachCheckParent == null) {
                break missingId;
            }

            id = R.id.img_down;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.older_message;
            TextView olderMessage = ViewBindings.findChildViewById(rootView, id);
            if (olderMessage == null) {
                break missingId;
            }

            id = R.id.plus_image;
            ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
            if (plusImage == null) {
                break missingId;
            }

            id = R.id.pscore_line;
            LinearLayout pscoreLine = ViewBindings.findChildViewById(rootView, id);
            if (pscoreLine == null) {
                break missingId;
            }

            id = R.id.pscore_text;
            TextView pscoreText = ViewBindings.findChildViewById(rootView, id);
            if (pscoreText == null) {
                break missingId;
            }

            id = R.id.searchDarkWebButton;
            MaterialButton searchDarkWebButton = ViewBindings.findChildViewById(rootView, id);
            if (searchDarkWebButton == null) {
                break missingId;
            }

            id = R.id.skipButton;
            MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is an included layout, so its root is found as a plain View and checked
            // for null like the others. Only then is it wrapped by PpsToolbarBinding.bind, so the
            // wrap is not reached when the view is absent.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            id = R.id.verifyEmailLayout;
            LinearLayout verifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailLayout == null) {
                break missingId;
            }

            // rootView must be the widget RelativeLayout. The cast happens only after all lookups
            // pass, so a wrong root type surfaces as ClassCastException rather than as a
            // missing-ID error.
            return new FragmentNorthStarIdentityBreachCheckBinding((RelativeLayout) rootView,
                    assetTypeIcon, breachDetailsView, breachImage, breachTitle, buttonPanel,
                    checkOlder, dwsVerifyEmailId, idbScrollView, identityBreachCheckParent, imgDown,
                    infoText, olderMessage, plusImage, pscoreLine, pscoreText, searchDarkWebButton,
                    skipButton, binding_toolbar, verifyEmailLayout);
        }
        // Reached only through a break; getResourceName converts the last assigned id into its
        // full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
