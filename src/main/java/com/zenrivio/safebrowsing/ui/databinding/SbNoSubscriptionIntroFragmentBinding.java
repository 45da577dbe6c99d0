/*
 * Binds the no-subscription intro screen, holding typed references to nine views under a
 * RelativeLayout root plus a nested toolbar binding. Both inflate methods inflate the layout and
 * hand the root to bind, which can also be given an already inflated view. bind checks each
 * required id in a fixed order and constructs the object only when every view exists, so a built
 * instance has no null fields. The first absent view ends the search, and bind throws with that
 * view's resource name.
 */
package com.zenrivio.safebrowsing.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safebrowsing.ui.R;

public final class SbNoSubscriptionIntroFragmentBinding implements ViewBinding {

  /**
   * Returned by getRoot. The cast in bind requires the inflated root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialButton btnSbIntroPrimaryAction;

  @NonNull
  public final ImageView imgSbIntroImage;

  /**
   * A RelativeLayout found by id among the root's descendants, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * This card is the androidx CardView type, so callers use the androidx card API on it.
   */
  @NonNull
  public final CardView sbIntroContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The toolbar's nested binding, built from the toolbar view found during bind.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvSbContainerText;

  @NonNull
  public final TextView tvSbIntroDesc;

  @NonNull
  public final TextView tvSbIntroTitle;

  private SbNoSubscriptionIntroFragmentBinding(@NonNull final RelativeLayout rootViewParam,
      @NonNull final LinearLayout actionsLayoutParam,
      @NonNull final MaterialButton btnSbIntroPrimaryActionParam,
      @NonNull final ImageView imgSbIntroImageParam,
      @NonNull final RelativeLayout layoutParentParam,
      @NonNull final CardView sbIntroContainerParam,
      @NonNull final NestedScrollView scrollViewParam,
      @NonNull final PpsToolbarBinding toolbarParam, @NonNull final TextView tvSbContainerTextParam,
      @NonNull final TextView tvSbIntroDescParam,
      @NonNull final TextView tvSbIntroTitleParam) {
    this.rootView = rootViewParam;
    this.actionsLayout = actionsLayoutParam;
    this.btnSbIntroPrimaryAction = btnSbIntroPrimaryActionParam;
    this.imgSbIntroImage = imgSbIntroImageParam;
    this.layoutParent = layoutParentParam;
    this.sbIntroContainer = sbIntroContainerParam;
    this.scrollView = scrollViewParam;
    this.toolbar = toolbarParam;
    this.tvSbContainerText = tvSbContainerTextParam;
    this.tvSbIntroDesc = tvSbIntroDescParam;
    this.tvSbIntroTitle = tvSbIntroTitleParam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbNoSubscriptionIntroFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbNoSubscriptionIntroFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching happens in the next step only
    // when asked. A true attachToParent with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.sb_no_subscription_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbNoSubscriptionIntroFragmentBinding bind(@NonNull final View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Every lookup writes its id into id first, so breaking out leaves id naming the missing view.
    // Success returns from inside the block, so the code after it runs only on a break.
    missingId: {
      id = R.id.actions_layout;
      // Searches the views below rootView, and null means no view there carries this id.
      final LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }
      id = R.id.btnSbIntroPrimaryAction;
      final MaterialButton btnSbIntroPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSbIntroPrimaryAction == null) {
        break missingId;
      }
      id = R.id.imgSbIntroImage;
      final ImageView imgSbIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSbIntroImage == null) {
        break missingId;
      }
      id = R.id.layout_parent;
      final RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }
      id = R.id.sbIntroContainer;
      final CardView sbIntroContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbIntroContainer == null) {
        break missingId;
      }
      id = R.id.scrollView;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // Looked up as a plain View, because the toolbar is a nested layout wrapped in its own
      // binding.
      final View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the three text views are checked, so
      // this step runs even when a later lookup then fails.
      final PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvSbContainerText;
      final TextView tvSbContainerText = ViewBindings.findChildViewById(rootView, id);
      if (tvSbContainerText == null) {
        break missingId;
      }
      id = R.id.tvSbIntroDesc;
      final TextView tvSbIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSbIntroDesc == null) {
        break missingId;
      }
      id = R.id.tvSbIntroTitle;
      final TextView tvSbIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSbIntroTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast to RelativeLayout is the last check
      // on the root.
      return new SbNoSubscriptionIntroFragmentBinding((RelativeLayout) rootView, actionsLayout,
          btnSbIntroPrimaryAction, imgSbIntroImage, layoutParent, sbIntroContainer, scrollView,
          binding_toolbar, tvSbContainerText, tvSbIntroDesc, tvSbIntroTitle);
    }
    // If everything through tvSbContainerText is found but tvSbIntroDesc is missing, id holds
    // R.id.tvSbIntroDesc, and the message names it in the full package:id/tvSbIntroDesc form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
