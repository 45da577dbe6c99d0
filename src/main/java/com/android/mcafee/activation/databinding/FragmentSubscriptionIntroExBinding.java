/*
 * Binds the fragment_subscription_intro_ex layout, whose root is a RelativeLayout, to ten typed
 * fields. These are three MaterialButtons, an activation-code TextView, a no-payment TextView, a
 * title, a benefits RecyclerView, a NestedScrollView and two LinearLayouts. Both inflate overloads
 * inflate the layout and delegate to bind. bind looks up every child by id in field order and
 * returns the binding, or throws naming the first id it could not find.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentSubscriptionIntroExBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and obtained in bind by casting the supplied view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout benefitLayout;

  /**
   * Typed as a TextView, so button-specific members are not reachable through this field.
   */
  @NonNull
  public final TextView btnActivationCode;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final MaterialButton btnStartSubscription;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final TextView noPaymentText;

  /**
   * Only located here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView subsBenefitsRecyclerView;

  @NonNull
  public final NestedScrollView subsScrollView;

  @NonNull
  public final TextView title;

  private FragmentSubscriptionIntroExBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout benefitLayout, @NonNull TextView btnActivationCode,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnSignIn,
      @NonNull MaterialButton btnStartSubscription, @NonNull LinearLayout buttonPanel,
      @NonNull TextView noPaymentText, @NonNull RecyclerView subsBenefitsRecyclerView,
      @NonNull NestedScrollView subsScrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.benefitLayout = benefitLayout;
    this.btnActivationCode = btnActivationCode;
    this.btnContinue = btnContinue;
    this.btnSignIn = btnSignIn;
    this.btnStartSubscription = btnStartSubscription;
    this.buttonPanel = buttonPanel;
    this.noPaymentText = noPaymentText;
    this.subsBenefitsRecyclerView = subsBenefitsRecyclerView;
    this.subsScrollView = subsScrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionIntroExBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionIntroExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_subscription_intro_ex, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionIntroExBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found; id holds its resource id.
    int id;
    // Every step records id before searching, so a break leaves the id of the view that was
    // missing; findChildViewById searches only below rootView.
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

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.no_payment_text;
      TextView noPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentText == null) {
        break missingId;
      }

      id = R.id.subsBenefitsRecyclerView;
      RecyclerView subsBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subsBenefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subs_scrollView;
      // The declared type casts the generic result, so a view with this id of another class raises
      // ClassCastException rather than the missing-view message.
      NestedScrollView subsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (subsScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; casting rootView here throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentSubscriptionIntroExBinding((RelativeLayout) rootView, benefitLayout,
          btnActivationCode, btnContinue, btnSignIn, btnStartSubscription, buttonPanel,
          noPaymentText, subsBenefitsRecyclerView, subsScrollView, title);
    }
    // For example, if no_payment_text is absent, the six earlier lookups pass and the message
    // names that resource by its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
