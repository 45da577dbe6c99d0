/*
 * Binds the success screen layout, holding typed references to nine views under a RelativeLayout
 * root plus a nested toolbar binding. Callers either inflate through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each required id in a fixed order and builds the object only when every one is found, so a
 * constructed instance never holds a null field. A missing view stops the lookups at the first gap
 * and is reported by its resource name.
 */
package com.zenrivio.safebrowsing.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarWithIconBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safebrowsing.ui.R;

public final class FragmentSbSuccessBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the given view to this type, so a root of any other type fails
   * with a ClassCastException once all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionsContainer;

  @NonNull
  public final CardView cardSbVpnDesc;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Kept as the toolbar layout's own binding rather than a plain View, so the toolbar's inner
   * views are reached through it.
   */
  @NonNull
  public final PpsToolbarWithIconBinding toolbar;

  private FragmentSbSuccessBinding(@NonNull final RelativeLayout rootViewParam,
      @NonNull final LinearLayoutCompat actionsContainerParam,
      @NonNull final CardView cardSbVpnDescParam, @NonNull final MaterialButton continueBtnParam,
      @NonNull final MaterialButton gotItBtnParam, @NonNull final ImageView imageView1Param,
      @NonNull final ConstraintLayout relativeLayout2Param,
      @NonNull final ScrollView scrollContainerParam, @NonNull final TextView textView1Param,
      @NonNull final TextView textView2Param,
      @NonNull final PpsToolbarWithIconBinding toolbarParam) {
    this.rootView = rootViewParam;
    this.actionsContainer = actionsContainerParam;
    this.cardSbVpnDesc = cardSbVpnDescParam;
    this.continueBtn = continueBtnParam;
    this.gotItBtn = gotItBtnParam;
    this.imageView1 = imageView1Param;
    this.relativeLayout2 = relativeLayout2Param;
    this.scrollContainer = scrollContainerParam;
    this.textView1 = textView1Param;
    this.textView2 = textView2Param;
    this.toolbar = toolbarParam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbSuccessBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbSuccessBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent lets the root take its layout params from it, and attaching is done
    // separately below. attachToParent true therefore requires a non-null parent, or addView is
    // called on null.
    final View root = inflater.inflate(R.layout.fragment_sb_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbSuccessBinding bind(@NonNull final View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Each step stores its id in id before searching. The only way out of the block without
    // returning is a break, so the code after the block always sees the id of the view that was
    // not found.
    missingId: {
      id = R.id.actions_container;
      // The search runs over the views below rootView, and a null result means no view with this
      // id exists under it.
      final LinearLayoutCompat actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }
      id = R.id.card_sb_vpn_desc;
      final CardView cardSbVpnDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardSbVpnDesc == null) {
        break missingId;
      }
      id = R.id.continue_btn;
      final MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.got_it_btn;
      final MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }
      id = R.id.imageView1;
      final ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }
      id = R.id.relativeLayout2;
      final ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }
      id = R.id.scrollContainer;
      final ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }
      id = R.id.textView1;
      final TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.textView2;
      final TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // Found as a plain View and wrapped in its own binding below, because the toolbar is a
      // nested layout with its own child views.
      final View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      final PpsToolbarWithIconBinding binding_toolbar = PpsToolbarWithIconBinding.bind(toolbar);

      // Reached only when all ten lookups found a view, so no argument here is null.
      return new FragmentSbSuccessBinding((RelativeLayout) rootView, actionsContainer, cardSbVpnDesc,
          continueBtn, gotItBtn, imageView1, relativeLayout2, scrollContainer, textView1, textView2,
          binding_toolbar);
    }
    // If actions_container and card_sb_vpn_desc are found but continue_btn is not, id still holds
    // R.id.continue_btn, and the message ends with the full resource name in the
    // package:id/continue_btn form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
