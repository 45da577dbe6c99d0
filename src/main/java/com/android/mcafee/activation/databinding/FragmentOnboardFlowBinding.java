/*
 * Holds typed references to the views of the onboarding flow layout, so callers do not have to
 * look up ids again. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind resolves each required child by id in a fixed order, wraps the included progress
 * layout in its own nested binding, and hands every result to the private constructor. If any
 * lookup fails, no binding is returned; the resource name of the first missing id is thrown
 * instead.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.activation.R;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.indicator.DotsIndicator;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was bound to; a fresh tree needs a fresh inflate or bind.
 */
public final class FragmentOnboardFlowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to the
   * app's RelativeLayout widget.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadyAccountSignIn;

  @NonNull
  public final RelativeLayout bottomBtnPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final RelativeLayout bottomRightPanel;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextView desc;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMcafeeBrand;

  /**
   * Not a view itself but the nested binding for the included animation layout; that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final ImageView imgQuickTourBumpOut;

  @NonNull
  public final ImageView imgQuickTourPeek;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout onBoardingContainer;

  @NonNull
  public final RelativeLayout onBoardingSpinnerContainer;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleDesc;

  @NonNull
  public final TextView tvProvidedBy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching among the children.
   */
  @NonNull
  public final RelativeLayout viewTextActionData;

  /**
   * Private so that the only way to get an instance is through bind, after every required view has
   * been found.
   */
  private FragmentOnboardFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadyAccountSignIn, @NonNull RelativeLayout bottomBtnPanel,
      @NonNull RelativeLayout bottomPanel, @NonNull RelativeLayout bottomRightPanel,
      @NonNull MaterialButton buttonNext, @NonNull TextView desc, @NonNull DotsIndicator dotsIndicator,
      @NonNull ImageView imgBack, @NonNull ImageView imgMcafeeBrand,
      @NonNull AnimationLayoutBinding imgProgress, @NonNull ImageView imgQuickTourBumpOut,
      @NonNull ImageView imgQuickTourPeek, @NonNull TextView infoText,
      @NonNull RelativeLayout onBoardingContainer,
      @NonNull RelativeLayout onBoardingSpinnerContainer, @NonNull RelativeLayout pageHeader,
      @NonNull TextView pageNumber, @NonNull TextView title, @NonNull RelativeLayout titleDesc,
      @NonNull TextView tvProvidedBy, @NonNull TextView tvSkip, @NonNull ViewPager2 viewPager,
      @NonNull RelativeLayout viewTextActionData) {
    this.rootView = rootView;
    this.alreadyAccountSignIn = alreadyAccountSignIn;
    this.bottomBtnPanel = bottomBtnPanel;
    this.bottomPanel = bottomPanel;
    this.bottomRightPanel = bottomRightPanel;
    this.buttonNext = buttonNext;
    this.desc = desc;
    this.dotsIndicator = dotsIndicator;
    this.imgBack = imgBack;
    this.imgMcafeeBrand = imgMcafeeBrand;
    this.imgProgress = imgProgress;
    this.imgQuickTourBumpOut = imgQuickTourBumpOut;
    this.imgQuickTourPeek = imgQuickTourPeek;
    this.infoText = infoText;
    this.onBoardingContainer = onBoardingContainer;
    this.onBoardingSpinnerContainer = onBoardingSpinnerContainer;
    this.pageHeader = pageHeader;
    this.pageNumber = pageNumber;
    this.title = title;
    this.titleDesc = titleDesc;
    this.tvProvidedBy = tvProvidedBy;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
    this.viewTextActionData = viewTextActionData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from XML have no parent to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // suited to that parent while the attach step stays under this method's control;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_onboard_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardFlowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that failed; with both bottomBtnPanel and desc absent, the error names
    // bottomBtnPanel, because it is checked first.
    int id;
    // A break out of this block is the one failure path, and reaching the return inside it means
    // every view was found.
    missingId: {
      id = R.id.alreadyAccountSignIn;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself,
      // which is why the root's own id is handled separately below.
      TextView alreadyAccountSignIn = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccountSignIn == null) {
        break missingId;
      }

      id = R.id.bottomBtnPanel;
      RelativeLayout bottomBtnPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnPanel == null) {
        break missingId;
      }

      id = R.id.bottom_Panel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.bottomRightPanel;
      RelativeLayout bottomRightPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightPanel == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMcafeeBrand;
      ImageView imgMcafeeBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgMcafeeBrand == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      // Looked up as a plain View because it is the root of an included layout, which is wrapped
      // in its own binding on the next line.
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.imgQuickTourBumpOut;
      ImageView imgQuickTourBumpOut = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickTourBumpOut == null) {
        break missingId;
      }

      id = R.id.imgQuickTourPeek;
      ImageView imgQuickTourPeek = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickTourPeek == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.onBoardingContainer;
      RelativeLayout onBoardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingContainer == null) {
        break missingId;
      }

      id = R.id.onBoardingSpinnerContainer;
      RelativeLayout onBoardingSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.page_header;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      RelativeLayout titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.tv_provided_by;
      TextView tvProvidedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvProvidedBy == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view itself carries this id.
      RelativeLayout viewTextActionData = (RelativeLayout) rootView;

      // The same cast root fills both rootView and viewTextActionData; the cast throws
      // ClassCastException if the layout's root is not the app's RelativeLayout widget.
      return new FragmentOnboardFlowBinding((RelativeLayout) rootView, alreadyAccountSignIn,
          bottomBtnPanel, bottomPanel, bottomRightPanel, buttonNext, desc, dotsIndicator, imgBack,
          imgMcafeeBrand, binding_imgProgress, imgQuickTourBumpOut, imgQuickTourPeek, infoText,
          onBoardingContainer, onBoardingSpinnerContainer, pageHeader, pageNumber, title, titleDesc,
          tvProvidedBy, tvSkip, viewPager, viewTextActionData);
    }
    // Turns the integer id left over from the failed lookup into its package:type/entry resource
    // name, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the caller gets this exception, which carries the resolved name,
    // instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
