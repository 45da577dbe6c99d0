/*
 * Gives typed access to the views of the freeze online/phone bottom sheet layout: two buttons, a
 * title, an image and the root layout. The inflate methods inflate the layout and pass its root to
 * bind. bind finds each child by id in a fixed order and either builds the instance or throws,
 * naming the first id it could not find. getRoot and parentView return the same root object.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentFreezeOnlinePhoneBottomSheetBinding implements ViewBinding {
  /**
   * Same object as parentView; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFreezeCall;

  @NonNull
  public final MaterialButton btnFreezeOnline;

  @NonNull
  public final TextView creditFreezesTitle;

  @NonNull
  public final ImageView horizontalView;

  @NonNull
  public final RelativeLayout parentView;

  private FragmentFreezeOnlinePhoneBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFreezeCall, @NonNull MaterialButton btnFreezeOnline,
      @NonNull TextView creditFreezesTitle, @NonNull ImageView horizontalView,
      @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.btnFreezeCall = btnFreezeCall;
    this.btnFreezeOnline = btnFreezeOnline;
    this.creditFreezesTitle = creditFreezesTitle;
    this.horizontalView = horizontalView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezeOnlinePhoneBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezeOnlinePhoneBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. parent may be null only when
    // attachToParent is false, since addView on null throws.
    View root = inflater.inflate(R.layout.fragment_freeze_online_phone_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezeOnlinePhoneBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves this block with id still set to the failing id, so the
    // message below names it. For example, if btnFreezeCall exists but btnFreezeOnline does not,
    // id is R.id.btnFreezeOnline.
    missingId: {
      id = R.id.btnFreezeCall;
      MaterialButton btnFreezeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnFreezeCall == null) {
        break missingId;
      }

      id = R.id.btnFreezeOnline;
      MaterialButton btnFreezeOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnFreezeOnline == null) {
        break missingId;
      }

      id = R.id.creditFreezesTitle;
      TextView creditFreezesTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezesTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // Not a lookup: the root is cast to RelativeLayout and stored twice, once as the root and
      // once as parentView.
      RelativeLayout parentView = (RelativeLayout) rootView;

      return new FragmentFreezeOnlinePhoneBottomSheetBinding((RelativeLayout) rootView, btnFreezeCall,
          btnFreezeOnline, creditFreezesTitle, horizontalView, parentView);
    }
    // Only reached after a failed lookup; converts the id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
