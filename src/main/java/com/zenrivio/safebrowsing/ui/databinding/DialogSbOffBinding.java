/*
 * Gives typed access to the views of the dialog_sb_off layout: a CardView root holding one button
 * and three platform text views. inflate builds the layout and hands its root to bind, and bind
 * can also take a view inflated elsewhere. bind finds each child by id and throws if one is
 * absent, so any binding it returns has all four fields set.
 */
package com.zenrivio.safebrowsing.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.MaterialButton;
import com.zenrivio.safebrowsing.ui.R;

public final class DialogSbOffBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnTurnOff;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, after all four lookups have passed.
   */
  private DialogSbOffBinding(@NonNull CardView rootView, @NonNull MaterialButton btnTurnOff,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnTurnOff = btnTurnOff;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSbOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSbOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The root is added by hand so that bind gets the
    // inflated CardView rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_sb_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSbOffBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_turn_off;
      MaterialButton btnTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOff == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast needs rootView to be a CardView; any other root throws ClassCastException here,
      // even after every child was found.
      return new DialogSbOffBinding((CardView) rootView, btnTurnOff, textView, textView2, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
