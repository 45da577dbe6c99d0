/*
 * Gives typed access to the first coach-mark highlight layout, whose 29 child views include cards,
 * icons, texts and a scroll container. A caller either inflates the layout resource through one of
 * the two inflate overloads or passes an existing root to bind. bind finds each view by id in a
 * fixed order, stops at the first missing one, and throws with that resource name. A successful
 * call returns an immutable holder whose fields and root never change afterwards.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Has the same shape as the third-highlight binding but a different child set. Both contain ids
 * such as activationCard, alreadyAccount and scrollView, yet each validates only against its own
 * layout resource.
 */
public final class FragmentCoachmarksHighlightOneBinding implements ViewBinding {
  /**
   * The root must be the imported RelativeLayout class, since bind casts the passed view to it
   * only after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView activationCard;

  /**
   * Typed as a LinearLayout here while the third-highlight binding uses a RelativeLayout for the
   * same id name. Each layout file must declare the class its own binding expects.
   */
  @NonNull
  public final LinearLayout activationLayout;

  @NonNull
  public final TextView alreadyAccount;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView coachMarkDesc;

  @NonNull
  public final RelativeLayout coachMarkHighlight;

  @NonNull
  public final ImageView coachMarkImage;

  @NonNull
  public final ImageView coachMarkImage2;

  @NonNull
  public final RelativeLayout coachMarkLayout;

  @NonNull
  public final TextView coachMarkQuickDesc;

  @NonNull
  public final ImageView emptyCard;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final ImageView forwardIcon1;

  @NonNull
  public final TextView highlightDesc;

  @NonNull
  public final TextView highlightQuickDesc;

  /**
   * The field name differs from its resource id, linear_sign_in. Renaming the id in the layout
   * means changing the lookup in bind, not this field.
   */
  @NonNull
  public final LinearLayout linearSignIn;

  @NonNull
  public final ImageView mcafeeLogo;

  @NonNull
  public final ImageView mcafeeLogo1;

  @NonNull
  public final LinearLayout recommendedCard;

  @NonNull
  public final TextView recommendedText;

  @NonNull
  public final ImageView scanButton;

  /**
   * Looked up like every other child, so the scroll container has to be a descendant of the root,
   * not the root view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout securityRecommendedCard;

  @NonNull
  public final MaterialCardView systemSecurityCard;

  @NonNull
  public final ImageView systemSecurityIcon;

  @NonNull
  public final TextView systemSecurityText;

  @NonNull
  public final TextView tvNeedsAttention;

  @NonNull
  public final MaterialCardView wifiScanCard;

  @NonNull
  public final TextView wifiSecureText;

  /**
   * Private, so bind is the only way to create a binding. Every argument has already been checked
   * as non-null before it gets here.
   */
  private FragmentCoachmarksHighlightOneBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView activationCard, @NonNull LinearLayout activationLayout,
      @NonNull TextView alreadyAccount, @NonNull LinearLayout cardLayout,
      @NonNull TextView coachMarkDesc, @NonNull RelativeLayout coachMarkHighlight,
      @NonNull ImageView coachMarkImage, @NonNull ImageView coachMarkImage2,
      @NonNull RelativeLayout coachMarkLayout, @NonNull TextView coachMarkQuickDesc,
      @NonNull ImageView emptyCard, @NonNull ImageView forwardIcon,
      @NonNull ImageView forwardIcon1, @NonNull TextView highlightDesc,
      @NonNull TextView highlightQuickDesc, @NonNull LinearLayout linearSignIn,
      @NonNull ImageView mcafeeLogo, @NonNull ImageView mcafeeLogo1,
      @NonNull LinearLayout recommendedCard, @NonNull TextView recommendedText,
      @NonNull ImageView scanButton, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout securityRecommendedCard, @NonNull MaterialCardView systemSecurityCard,
      @NonNull ImageView systemSecurityIcon, @NonNull TextView systemSecurityText,
      @NonNull TextView tvNeedsAttention, @NonNull MaterialCardView wifiScanCard,
      @NonNull TextView wifiSecureText) {
    this.rootView = rootView;
    this.activationCard = activationCard;
    this.activationLayout = activationLayout;
    this.alreadyAccount = alreadyAccount;
    this.cardLayout = cardLayout;
    this.coachMarkDesc = coachMarkDesc;
    this.coachMarkHighlight = coachMarkHighlight;
    this.coachMarkImage = coachMarkImage;
    this.coachMarkImage2 = coachMarkImage2;
    this.coachMarkLayout = coachMarkLayout;
    this.coachMarkQuickDesc = coachMarkQuickDesc;
    this.emptyCard = emptyCard;
    this.forwardIcon = forwardIcon;
    this.forwardIcon1 = forwardIcon1;
    this.highlightDesc = highlightDesc;
    this.highlightQuickDesc = highlightQuickDesc;
    this.linearSignIn = linearSignIn;
    this.mcafeeLogo = mcafeeLogo;
    this.mcafeeLogo1 = mcafeeLogo1;
    this.recommendedCard = recommendedCard;
    this.recommendedText = recommendedText;
    this.scanButton = scanButton;
    this.scrollView = scrollView;
    this.securityRecommendedCard = securityRecommendedCard;
    this.systemSecurityCard = systemSecurityCard;
    this.systemSecurityIcon = systemSecurityIcon;
    this.systemSecurityText = systemSecurityText;
    this.tvNeedsAttention = tvNeedsAttention;
    this.wifiScanCard = wifiScanCard;
    this.wifiSecureText = wifiSecureText;
  }

  /**
   * Returns the stored root exactly as bind received it, which is the view a fragment would hand
   * back as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is built without container layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentCoachmarksHighlightOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException, so
   * callers that attach must supply the container.
   */
  @NonNull
  public static FragmentCoachmarksHighlightOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. Passing parent with false only lets the root's
    // layout params be generated for that container.
    View root = inflater.inflate(R.layout.fragment_coachmarks_highlight_one, parent, false);
    // Adding the view manually keeps root pointing at the inflated layout. Letting the inflater
    // attach would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths validate through bind, so a layout resource lacking any of the 29 ids
    // throws instead of returning.
    return bind(root);
  }

  /**
   * Lookup order follows the field order. With tvNeedsAttention and wifiSecureText both absent, id
   * is left at tvNeedsAttention when the break happens, so only that name is reported.
   */
  @NonNull
  public static FragmentCoachmarksHighlightOneBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.activationCard;
      // The generic lookup assigns to the declared widget type, so a view whose id matches but
      // whose class differs fails with a ClassCastException here rather than reaching the null
      // check.
      MaterialCardView activationCard = ViewBindings.findChildViewById(rootView, id);
      if (activationCard == null) {
        break missingId;
      }

      id = R.id.activationLayout;
      LinearLayout activationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activationLayout == null) {
        break missingId;
      }

      id = R.id.alreadyAccount;
      TextView alreadyAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccount == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.coachMarkDesc;
      TextView coachMarkDesc = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkDesc == null) {
        break missingId;
      }

      id = R.id.coachMarkHighlight;
      RelativeLayout coachMarkHighlight = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkHighlight == null) {
        break missingId;
      }

      id = R.id.coachMarkImage;
      ImageView coachMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkImage == null) {
        break missingId;
      }

      id = R.id.coachMarkImage2;
      ImageView coachMarkImage2 = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkImage2 == null) {
        break missingId;
      }

      id = R.id.coachMarkLayout;
      RelativeLayout coachMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkLayout == null) {
        break missingId;
      }

      id = R.id.coachMarkQuickDesc;
      TextView coachMarkQuickDesc = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkQuickDesc == null) {
        break missingId;
      }

      id = R.id.emptyCard;
      ImageView emptyCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = R.id.forwardIcon;
      ImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.forwardIcon1;
      ImageView forwardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon1 == null) {
        break missingId;
      }

      id = R.id.highlightDesc;
      TextView highlightDesc = ViewBindings.findChildViewById(rootView, id);
      if (highlightDesc == null) {
        break missingId;
      }

      id = R.id.highlightQuickDesc;
      TextView highlightQuickDesc = ViewBindings.findChildViewById(rootView, id);
      if (highlightQuickDesc == null) {
        break missingId;
      }

      // This is the only id with underscores. It maps onto the linearSignIn field, so searching
      // for the field name alone will not find this resource.
      id = R.id.linear_sign_in;
      LinearLayout linearSignIn = ViewBindings.findChildViewById(rootView, id);
      if (linearSignIn == null) {
        break missingId;
      }

      id = R.id.mcafeeLogo;
      ImageView mcafeeLogo = ViewBindings.findChildViewById(rootView, id);
      if (mcafeeLogo == null) {
        break missingId;
      }

      id = R.id.mcafeeLogo1;
      ImageView mcafeeLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (mcafeeLogo1 == null) {
        break missingId;
      }

      id = R.id.recommendedCard;
      LinearLayout recommendedCard = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCard == null) {
        break missingId;
      }

      id = R.id.recommendedText;
      TextView recommendedText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedText == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.securityRecommendedCard;
      LinearLayout securityRecommendedCard = ViewBindings.findChildViewById(rootView, id);
      if (securityRecommendedCard == null) {
        break missingId;
      }

      id = R.id.systemSecurityCard;
      MaterialCardView systemSecurityCard = ViewBindings.findChildViewById(rootView, id);
      if (systemSecurityCard == null) {
        break missingId;
      }

      id = R.id.systemSecurityIcon;
      ImageView systemSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemSecurityIcon == null) {
        break missingId;
      }

      id = R.id.systemSecurityText;
      TextView systemSecurityText = ViewBindings.findChildViewById(rootView, id);
      if (systemSecurityText == null) {
        break missingId;
      }

      id = R.id.tvNeedsAttention;
      TextView tvNeedsAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedsAttention == null) {
        break missingId;
      }

      id = R.id.wifiScanCard;
      MaterialCardView wifiScanCard = ViewBindings.findChildViewById(rootView, id);
      if (wifiScanCard == null) {
        break missingId;
      }

      // This is the final check of 29. Reaching the return means every required view resolved
      // under this root.
      id = R.id.wifiSecureText;
      TextView wifiSecureText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSecureText == null) {
        break missingId;
      }

      // The root cast comes after all child checks. A root of the wrong class still throws a
      // ClassCastException even when every child exists.
      return new FragmentCoachmarksHighlightOneBinding((RelativeLayout) rootView, activationCard,
          activationLayout, alreadyAccount, cardLayout, coachMarkDesc, coachMarkHighlight,
          coachMarkImage, coachMarkImage2, coachMarkLayout, coachMarkQuickDesc, emptyCard,
          forwardIcon, forwardIcon1, highlightDesc, highlightQuickDesc, linearSignIn, mcafeeLogo,
          mcafeeLogo1, recommendedCard, recommendedText, scanButton, scrollView,
          securityRecommendedCard, systemSecurityCard, systemSecurityIcon, systemSecurityText,
          tvNeedsAttention, wifiScanCard, wifiSecureText);
    }
    // Runs only after a break, with id set to the first unresolved view. getResourceName yields
    // the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the resource. No partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
