/*
 * Binds the subscription intro layout, whose root is a RelativeLayout, to thirteen typed fields.
 * These cover title and info text views, sign-in and start-subscription buttons, two
 * RecyclerViews, a NestedScrollView and a scroll indicator image. The inflate overloads inflate
 * the layout and delegate to bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The class only holds
 * references: it sets no adapters, listeners or text.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentSubscriptionIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout benefitLayout;

  /**
   * Held as a TextView, so only TextView members are reachable through this field despite its
   * name.
   */
  @NonNull
  public final TextView btnActivationCode;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final MaterialButton btnStartSubscription;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView paymentInfo;

  /**
   * bind only finds this list; nothing in this class gives it or the list below an adapter or a
   * layout manager.
   */
  @NonNull
  public final RecyclerView subsBenefitsRecyclerView;

  @NonNull
  public final RecyclerView subsFeatureInfoRecyclerView;

  @NonNull
  public final TextView subsIntroInstruction;

  @NonNull
  public final ImageView subsScrollIndicator;

  /**
   * Comes from androidx.core rather than the app widget package that most fields here use.
   */
  @NonNull
  public final NestedScrollView subsScrollView;

  @NonNull
  public final TextView title;

  private FragmentSubscriptionIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout benefitLayout, @NonNull TextView btnActivationCode,
      @NonNull MaterialButton btnSignIn, @NonNull MaterialButton btnStartSubscription,
      @NonNull LinearLayout buttonPanel, @NonNull TextView infoText, @NonNull TextView paymentInfo,
      @NonNull RecyclerView subsBenefitsRecyclerView,
      @NonNull RecyclerView subsFeatureInfoRecyclerView, @NonNull TextView subsIntroInstruction,
      @NonNull ImageView subsScrollIndicator, @NonNull NestedScrollView subsScrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.benefitLayout = benefitLayout;
    this.btnActivationCode = btnActivationCode;
    this.btnSignIn = btnSignIn;
    this.btnStartSubscription = btnStartSubscription;
    this.buttonPanel = buttonPanel;
    this.infoText = infoText;
    this.paymentInfo = paymentInfo;
    this.subsBenefitsRecyclerView = subsBenefitsRecyclerView;
    this.subsFeatureInfoRecyclerView = subsFeatureInfoRecyclerView;
    this.subsIntroInstruction = subsIntroInstruction;
    this.subsScrollIndicator = subsScrollIndicator;
    this.subsScrollView = subsScrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which bind needs; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_subscription_intro, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionIntroBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found; id holds its resource id.
    int id;
    // Lookups run from benefit_layout to title, and the first null one ends the search, so a
    // layout missing several views reports only the earliest in this order.
    missingId: {
      id = R.id.benefit_layout;
      LinearLayout benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.btn_activation_code;
      TextView btnActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationCode == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_start_subscription;
      MaterialButton btnStartSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSubscription == null) {
        break missingId;
      }

      id = R.id.button_panel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.payment_info;
      TextView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.subsBenefitsRecyclerView;
      // The declared RecyclerView type casts the generic lookup result, so a view with this id of
      // another class throws ClassCastException, not the missing-view error.
      RecyclerView subsBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subsBenefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subsFeatureInfoRecyclerView;
      RecyclerView subsFeatureInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subsFeatureInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.subs_intro_instruction;
      TextView subsIntroInstruction = ViewBindings.findChildViewById(rootView, id);
      if (subsIntroInstruction == null) {
        break missingId;
      }

      id = R.id.subs_scroll_indicator;
      ImageView subsScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subsScrollIndicator == null) {
        break missingId;
      }

      id = R.id.subs_scrollView;
      NestedScrollView subsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (subsScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the cast here is the only check on the
      // root's class.
      return new FragmentSubscriptionIntroBinding((RelativeLayout) rootView, benefitLayout,
          btnActivationCode, btnSignIn, btnStartSubscription, buttonPanel, infoText, paymentInfo,
          subsBenefitsRecyclerView, subsFeatureInfoRecyclerView, subsIntroInstruction,
          subsScrollIndicator, subsScrollView, title);
    }
    // id holds the failing lookup's id; for example, if subs_scroll_indicator is absent, the ten
    // lookups before it succeed and the message names that resource by its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
