/*
 * Gives typed access to every view of the fragment_sb_permission_setup layout that bind requires:
 * a LinearLayoutCompat root with buttons, containers, dividers, image and text views, a scroll
 * container and a nested toolbar binding. inflate creates the layout and passes it to bind, and
 * bind can also be called on a view inflated elsewhere. bind resolves the forty-two ids in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. So an
 * instance exists only once every lookup has succeeded, and every public field is then non-null.
 */
package com.zenrivio.safebrowsing.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.safebrowsing.ui.R;

public final class FragmentSbPermissionSetupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Comes from androidx. The TextView, ImageView, FrameLayout, RelativeLayout, ConstraintLayout,
   * CardView and MaterialButton fields instead use the widget package classes imported above, not
   * the android.widget ones.
   */
  @NonNull
  public final LinearLayoutCompat actionsContainer;

  @NonNull
  public final TextView activateDesc;

  @NonNull
  public final MaterialButton allowBtn;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final RelativeLayout childSBContainer;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final RelativeLayout dataInfoContainer;

  @NonNull
  public final RelativeLayout dataInfoContainer2;

  @NonNull
  public final RelativeLayout dataInfoContainer3;

  /**
   * View here is the widget package View imported at the top, so this field and the two divider
   * fields below have that type. The file writes android.view.View in full wherever it means the
   * platform class.
   */
  @NonNull
  public final View dividerButtonAction;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final CardView errorLayout;

  @NonNull
  public final TextView head2;

  @NonNull
  public final TextView head3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView imgRightArrow2;

  @NonNull
  public final ImageView imgRightArrow3;

  @NonNull
  public final TextView infoText;

  /**
   * Typed as ConstraintLayout whatever the name suggests; bind assigns the view found under
   * R.id.relativeLayout2 to this type.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView sbdetailsInfoAction;

  /**
   * An androidx NestedScrollView, not a widget package class.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialButton setuplaterBtn;

  @NonNull
  public final TextView textDataInfo1;

  @NonNull
  public final TextView textDataInfo11;

  @NonNull
  public final TextView textDataInfo2;

  @NonNull
  public final TextView textDataInfo22;

  @NonNull
  public final TextView textDataInfo23;

  @NonNull
  public final TextView textDataInfo3;

  @NonNull
  public final TextView textDataNeedHead;

  @NonNull
  public final TextView textErrorContent;

  @NonNull
  public final TextView textPrivacyDesc;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewPrivacy;

  @NonNull
  public final TextView textViewTitle;

  /**
   * A nested binding rather than a view. bind builds it from the view found under R.id.toolbar,
   * and callers reach the toolbar's own views through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvSbPrivacyPolicyDisclosure;

  @NonNull
  public final TextView viewPermissionDesc2;

  /**
   * Private and called only from bind after every lookup has succeeded, so none of these arguments
   * is null when stored.
   */
  private FragmentSbPermissionSetupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat actionsContainer, @NonNull TextView activateDesc,
      @NonNull MaterialButton allowBtn, @NonNull FrameLayout bottomFrame,
      @NonNull RelativeLayout childSBContainer, @NonNull MaterialButton continueBtn,
      @NonNull RelativeLayout dataInfoContainer, @NonNull RelativeLayout dataInfoContainer2,
      @NonNull RelativeLayout dataInfoContainer3, @NonNull View dividerButtonAction,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull CardView errorLayout,
      @NonNull TextView head2, @NonNull TextView head3, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull ImageView imgDown,
      @NonNull ImageView imgRightArrow, @NonNull ImageView imgRightArrow2,
      @NonNull ImageView imgRightArrow3, @NonNull TextView infoText,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView sbdetailsInfoAction,
      @NonNull NestedScrollView scrollContainer, @NonNull MaterialButton setuplaterBtn,
      @NonNull TextView textDataInfo1, @NonNull TextView textDataInfo11,
      @NonNull TextView textDataInfo2, @NonNull TextView textDataInfo22,
      @NonNull TextView textDataInfo23, @NonNull TextView textDataInfo3,
      @NonNull TextView textDataNeedHead, @NonNull TextView textErrorContent,
      @NonNull TextView textPrivacyDesc, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textViewPrivacy, @NonNull TextView textViewTitle,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvSbPrivacyPolicyDisclosure,
      @NonNull TextView viewPermissionDesc2) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.activateDesc = activateDesc;
    this.allowBtn = allowBtn;
    this.bottomFrame = bottomFrame;
    this.childSBContainer = childSBContainer;
    this.continueBtn = continueBtn;
    this.dataInfoContainer = dataInfoContainer;
    this.dataInfoContainer2 = dataInfoContainer2;
    this.dataInfoContainer3 = dataInfoContainer3;
    this.dividerButtonAction = dividerButtonAction;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.errorLayout = errorLayout;
    this.head2 = head2;
    this.head3 = head3;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imgDown = imgDown;
    this.imgRightArrow = imgRightArrow;
    this.imgRightArrow2 = imgRightArrow2;
    this.imgRightArrow3 = imgRightArrow3;
    this.infoText = infoText;
    this.relativeLayout2 = relativeLayout2;
    this.sbdetailsInfoAction = sbdetailsInfoAction;
    this.scrollContainer = scrollContainer;
    this.setuplaterBtn = setuplaterBtn;
    this.textDataInfo1 = textDataInfo1;
    this.textDataInfo11 = textDataInfo11;
    this.textDataInfo2 = textDataInfo2;
    this.textDataInfo22 = textDataInfo22;
    this.textDataInfo23 = textDataInfo23;
    this.textDataInfo3 = textDataInfo3;
    this.textDataNeedHead = textDataNeedHead;
    this.textErrorContent = textErrorContent;
    this.textPrivacyDesc = textPrivacyDesc;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvSbPrivacyPolicyDisclosure = tvSbPrivacyPolicyDisclosure;
    this.viewPermissionDesc2 = viewPermissionDesc2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbPermissionSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbPermissionSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the root is added by hand below so that bind always
    // receives the inflated LinearLayoutCompat, not the parent. A null parent with attachToParent
    // true fails at addView.
    android.view.View root = inflater.inflate(R.layout.fragment_sb_permission_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbPermissionSetupBinding bind(@NonNull android.view.View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed null check breaks out of this labeled block to the code after it, with id still
    // holding the failing lookup. Success leaves through the return inside the block. Lookups run
    // in the written order, so only the first missing id is reported: if both head2 and textView4
    // are absent, the error names head2.
    missingId: {
      id = R.id.actions_container;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id path.
      LinearLayoutCompat actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.activateDesc;
      TextView activateDesc = ViewBindings.findChildViewById(rootView, id);
      if (activateDesc == null) {
        break missingId;
      }

      id = R.id.allow_btn;
      MaterialButton allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.childSBContainer;
      RelativeLayout childSBContainer = ViewBindings.findChildViewById(rootView, id);
      if (childSBContainer == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.data_info_container;
      RelativeLayout dataInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataInfoContainer == null) {
        break missingId;
      }

      id = R.id.data_info_container2;
      RelativeLayout dataInfoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (dataInfoContainer2 == null) {
        break missingId;
      }

      id = R.id.data_info_container3;
      RelativeLayout dataInfoContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (dataInfoContainer3 == null) {
        break missingId;
      }

      id = R.id.dividerButtonAction;
      // The widget package View is the declared type, so the view found under dividerButtonAction
      // must be an instance of that class, not just any platform view.
      View dividerButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtonAction == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // CardView here is the widget package class, the same type the errorLayout field holds.
      CardView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.head2;
      TextView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      TextView head3 = ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.img_right_arrow2;
      ImageView imgRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow2 == null) {
        break missingId;
      }

      id = R.id.img_right_arrow3;
      ImageView imgRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow3 == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      // The cast to ConstraintLayout happens here, so the layout must place a view of that class
      // under this id.
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.sbdetails_info_action;
      TextView sbdetailsInfoAction = ViewBindings.findChildViewById(rootView, id);
      if (sbdetailsInfoAction == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.setuplaterBtn;
      MaterialButton setuplaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (setuplaterBtn == null) {
        break missingId;
      }

      // The check order is the order written in this method, not the layout's order: for example,
      // textDataInfo11 is checked before textDataInfo2.
      id = R.id.textDataInfo1;
      TextView textDataInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textDataInfo1 == null) {
        break missingId;
      }

      id = R.id.textDataInfo11;
      TextView textDataInfo11 = ViewBindings.findChildViewById(rootView, id);
      if (textDataInfo11 == null) {
        break missingId;
      }

      id = R.id.textDataInfo2;
      TextView textDataInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textDataInfo2 == null) {
        break missingId;
      }

      id = R.id.textDataInfo22;
      TextView textDataInfo22 = ViewBindings.findChildViewById(rootView, id);
      if (textDataInfo22 == null) {
        break missingId;
      }

      id = R.id.textDataInfo23;
      TextView textDataInfo23 = ViewBindings.findChildViewById(rootView, id);
      if (textDataInfo23 == null) {
        break missingId;
      }

      id = R.id.textDataInfo3;
      TextView textDataInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (textDataInfo3 == null) {
        break missingId;
      }

      id = R.id.textDataNeedHead;
      TextView textDataNeedHead = ViewBindings.findChildViewById(rootView, id);
      if (textDataNeedHead == null) {
        break missingId;
      }

      id = R.id.text_error_content;
      TextView textErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (textErrorContent == null) {
        break missingId;
      }

      id = R.id.textPrivacyDesc;
      TextView textPrivacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyDesc == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textViewPrivacy;
      TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain platform view because it only serves as the root for the nested
      // binding, so no widget type is checked at this point.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the last two lookups, so an exception from PpsToolbarBinding.bind escapes
      // even if a later id is also missing. A null toolbar never reaches this call because of the
      // check above.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Checked only after the toolbar binding has been built, so a missing
      // tv_sb_privacy_policy_disclosure is reported only once the toolbar lookup and its nested
      // bind have both passed.
      id = R.id.tv_sb_privacy_policy_disclosure;
      TextView tvSbPrivacyPolicyDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (tvSbPrivacyPolicyDisclosure == null) {
        break missingId;
      }

      id = R.id.viewPermissionDesc2;
      TextView viewPermissionDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionDesc2 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayoutCompat. It runs only after
      // all lookups succeed, so a wrong root whose children are all present throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentSbPermissionSetupBinding((LinearLayoutCompat) rootView, actionsContainer,
          activateDesc, allowBtn, bottomFrame, childSBContainer, continueBtn, dataInfoContainer,
          dataInfoContainer2, dataInfoContainer3, dividerButtonAction, dividerOne, dividerTwo,
          errorLayout, head2, head3, imageView, imageView3, imgDown, imgRightArrow, imgRightArrow2,
          imgRightArrow3, infoText, relativeLayout2, sbdetailsInfoAction, scrollContainer,
          setuplaterBtn, textDataInfo1, textDataInfo11, textDataInfo2, textDataInfo22,
          textDataInfo23, textDataInfo3, textDataNeedHead, textErrorContent, textPrivacyDesc,
          textView3, textView4, textViewPrivacy, textViewTitle, binding_toolbar,
          tvSbPrivacyPolicyDisclosure, viewPermissionDesc2);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name, so the message says which layout entry is absent. It throws
    // Resources.NotFoundException if that id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor the inflate overloads that
    // call it declare a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
