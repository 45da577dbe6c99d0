/*
 * Binds the kba_verification_fragment screen. Its ConstraintLayout root holds two MaterialButtons,
 * a card, a RecyclerView inside a NestedScrollView, text views, a loading background and two
 * included layouts. bind checks each required child in a fixed order and turns the imgLoadPage and
 * toolbar includes into their own AnimationLayoutBinding and PpsToolbarBinding. It returns one
 * immutable holder, or stops at the first missing id with a NullPointerException naming it. The
 * inflate overloads always inflate detached and attach by hand, so bind sees the same root either
 * way.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class KbaVerificationFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton continueBtn;

    /**
     * A nested binding for the included view, not the view itself; its root is the view found
     * under R.id.imgLoadPage.
     */
    @NonNull
    public final AnimationLayoutBinding imgLoadPage;

    @NonNull
    public final CardView kbaCard;

    @NonNull
    public final LinearLayout loadingBg;

    /**
     * The same object as the root; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout parentView;

    @NonNull
    public final TextView qaTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollableView;

    @NonNull
    public final TextView smallDesc;

    /**
     * A nested binding built from the view found under R.id.toolbar.
     */
    @NonNull
    public final PpsToolbarBinding toolbar;

    private KbaVerificationFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton continueBtn,
            @NonNull AnimationLayoutBinding imgLoadPage,
            @NonNull CardView kbaCard,
            @NonNull LinearLayout loadingBg,
            @NonNull ConstraintLayout parentView,
            @NonNull TextView qaTitle,
            @NonNull RecyclerView recyclerView,
            @NonNull androidx.core.widget.NestedScrollView scrollableView,
            @NonNull TextView smallDesc,
            @NonNull PpsToolbarBinding toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.continueBtn = continueBtn;
        this.imgLoadPage = imgLoadPage;
        this.kbaCard = kbaCard;
        this.loadingBg = loadingBg;
        this.parentView = parentView;
        this.qaTitle = qaTitle;
        this.recyclerView = recyclerView;
        this.scrollableView = scrollableView;
        this.smallDesc = smallDesc;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KbaVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KbaVerificationFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is only used for layout params here; a null parent with attachToParent true
        // throws on addView.
        View root = inflater.inflate(R.layout.kba_verification_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KbaVerificationFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it on the failing id.
        missingId: {
            id = R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.continue_btn;
            MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.imgLoadPage;
            View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadPage == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups and can throw its own missing-view
            // exception for children of the included layout.
            AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

            id = R.id.kbaCard;
            CardView kbaCard = ViewBindings.findChildViewById(rootView, id);
            if (kbaCard == null) {
                break missingId;
            }

            id = R.id.loadingBg;
            LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
            if (loadingBg == null) {
                break missingId;
            }

            // findChildViewById only searches below rootView, so the root itself is reused for
            // parentView and id is left unchanged. The cast throws if the root is another type.
            ConstraintLayout parentView = (ConstraintLayout) rootView;

            id = R.id.qa_title;
            TextView qaTitle = ViewBindings.findChildViewById(rootView, id);
            if (qaTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The lookup is unchecked, so if the view under this id is not a RecyclerView, the
            // assignment throws a ClassCastException.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollableView;
            androidx.core.widget.NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
            if (scrollableView == null) {
                break missingId;
            }

            id = R.id.small_desc;
            TextView smallDesc = ViewBindings.findChildViewById(rootView, id);
            if (smallDesc == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // As with imgLoadPage, the include is bound only after its host view is found.
            PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

            // Reached only when all ten lookups succeed.
            return new KbaVerificationFragmentBinding((ConstraintLayout) rootView, cancelButton,
                    continueBtn, binding_imgLoadPage, kbaCard, loadingBg, parentView, qaTitle,
                    recyclerView, scrollableView, smallDesc, binding_toolbar);
        }
        // Converts the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
