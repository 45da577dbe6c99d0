/*
 * Binds the views of the screen_time_schedule_inactive layout. inflate builds the tree and passes
 * its root to bind, which looks up eight children by id. bind then calls the private constructor,
 * with the root cast to RelativeLayout. The toolbar is not stored as a plain view: bind wraps it
 * in a nested binding, so the toolbar's inner views are reached through that object. Lookups stop
 * at the first missing id, which is reported by name in the thrown exception.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarTitleOnlyBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ScreenTimeScheduleInactiveBinding implements ViewBinding {
  /**
   * This RelativeLayout is the imported widget class, not the platform one, so the layout's root
   * must be of that class for bind's cast to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView screenTitleDesc;

  @NonNull
  public final TextView screenTitleText;

  @NonNull
  public final MaterialButton stInactiveEditBtn;

  /**
   * This holds a nested binding built from the toolbar view, so the toolbar's children are fields
   * of that object, not of this one.
   */
  @NonNull
  public final PpsToolbarTitleOnlyBinding toolbar;

  @NonNull
  public final RelativeLayout view1;

  private ScreenTimeScheduleInactiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull TextView screenTitleDesc, @NonNull TextView screenTitleText,
      @NonNull MaterialButton stInactiveEditBtn, @NonNull PpsToolbarTitleOnlyBinding toolbar,
      @NonNull RelativeLayout view1) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.screenTitleDesc = screenTitleDesc;
    this.screenTitleText = screenTitleText;
    this.stInactiveEditBtn = stInactiveEditBtn;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTimeScheduleInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeScheduleInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps inflate returning the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.screen_time_schedule_inactive, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeScheduleInactiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break exits with id set to the first view that was not found. The later lookups are
    // skipped, and control reaches the exception after the block.
    missingId: {
      id = R.id.card_view1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.screen_title_desc;
      TextView screenTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleDesc == null) {
        break missingId;
      }

      id = R.id.screen_title_text;
      TextView screenTitleText = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleText == null) {
        break missingId;
      }

      id = R.id.st_inactive_edit_btn;
      MaterialButton stInactiveEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (stInactiveEditBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View, because only the nested binding needs its concrete
      // type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before view1 is looked up, so the toolbar's own checks happen even
      // when view1 turns out to be missing.
      PpsToolbarTitleOnlyBinding binding_toolbar = PpsToolbarTitleOnlyBinding.bind(toolbar);

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is the layout's top view; a root of another
      // class throws ClassCastException here.
      return new ScreenTimeScheduleInactiveBinding((RelativeLayout) rootView, cardView1, cardView2,
          cardView3, screenTitleDesc, screenTitleText, stInactiveEditBtn, binding_toolbar, view1);
    }
    // The resource name turns the numeric id left by the failed lookup into a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
