/*
 * Inflates the credit monitoring information screen and resolves its thirteen required views into
 * final fields: a title, a description, three subtitle and description pairs, a rating table, a
 * content layout, a scroll view, a button and the toolbar. Both inflate overloads create the tree
 * from the info layout and hand it to bind, which performs every lookup and either returns a fully
 * populated binding or throws. Callers with a tree inflated elsewhere can call bind directly. The
 * instance keeps only these references, and getRoot exposes the top-level RelativeLayout.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Constructed only by bind after all lookups succeed, so every public field is non-null.
 */
public final class CreditMonitoringInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView creditInfoDesc;

  @NonNull
  public final LinearLayout creditInfoLayout;

  /**
   * A framework TableLayout, unlike the other widgets here, so its type must match the layout
   * exactly or the typed lookup result will not fit this field.
   */
  @NonNull
  public final TableLayout creditInfoRatingLayout;

  @NonNull
  public final TextView creditInfoSubtitle1;

  @NonNull
  public final TextView creditInfoSubtitle2;

  @NonNull
  public final TextView creditInfoSubtitle3;

  @NonNull
  public final TextView creditInfoSubtitleDesc;

  @NonNull
  public final TextView creditInfoSubtitleDesc2;

  @NonNull
  public final TextView creditInfoSubtitleDesc3;

  @NonNull
  public final TextView creditInfoTitle;

  @NonNull
  public final MaterialButton gotitBtn;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Keeps the nested binding of the included toolbar so its inner views are reachable through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private CreditMonitoringInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView creditInfoDesc, @NonNull LinearLayout creditInfoLayout,
      @NonNull TableLayout creditInfoRatingLayout, @NonNull TextView creditInfoSubtitle1,
      @NonNull TextView creditInfoSubtitle2, @NonNull TextView creditInfoSubtitle3,
      @NonNull TextView creditInfoSubtitleDesc, @NonNull TextView creditInfoSubtitleDesc2,
      @NonNull TextView creditInfoSubtitleDesc3, @NonNull TextView creditInfoTitle,
      @NonNull MaterialButton gotitBtn, @NonNull NestedScrollView scrollView,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.creditInfoDesc = creditInfoDesc;
    this.creditInfoLayout = creditInfoLayout;
    this.creditInfoRatingLayout = creditInfoRatingLayout;
    this.creditInfoSubtitle1 = creditInfoSubtitle1;
    this.creditInfoSubtitle2 = creditInfoSubtitle2;
    this.creditInfoSubtitle3 = creditInfoSubtitle3;
    this.creditInfoSubtitleDesc = creditInfoSubtitleDesc;
    this.creditInfoSubtitleDesc2 = creditInfoSubtitleDesc2;
    this.creditInfoSubtitleDesc3 = creditInfoSubtitleDesc3;
    this.creditInfoTitle = creditInfoTitle;
    this.gotitBtn = gotitBtn;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditMonitoringInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false so parent only contributes layout parameters; the view is
   * then added manually when attachToParent is true. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static CreditMonitoringInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_monitoring_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditMonitoringInfoFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup records its id first and breaks out on the first null, so the error after the
    // block names exactly that view. For instance, if only credit_info_subtitle3 is absent, the
    // first five views are found, the sixth lookup returns null, and the message names
    // credit_info_subtitle3. Lookups after the missing one never run.
    missingId: {
      id = R.id.credit_info_desc;
      TextView creditInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoDesc == null) {
        break missingId;
      }

      id = R.id.creditInfoLayout;
      LinearLayout creditInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoLayout == null) {
        break missingId;
      }

      id = R.id.credit_info_rating_layout;
      TableLayout creditInfoRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoRatingLayout == null) {
        break missingId;
      }

      id = R.id.credit_info_subtitle1;
      TextView creditInfoSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoSubtitle1 == null) {
        break missingId;
      }

      id = R.id.credit_info_subtitle2;
      TextView creditInfoSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoSubtitle2 == null) {
        break missingId;
      }

      id = R.id.credit_info_subtitle3;
      TextView creditInfoSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoSubtitle3 == null) {
        break missingId;
      }

      id = R.id.credit_info_subtitle_desc;
      TextView creditInfoSubtitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoSubtitleDesc == null) {
        break missingId;
      }

      id = R.id.credit_info_subtitle_desc2;
      TextView creditInfoSubtitleDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoSubtitleDesc2 == null) {
        break missingId;
      }

      id = R.id.credit_info_subtitle_desc3;
      TextView creditInfoSubtitleDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoSubtitleDesc3 == null) {
        break missingId;
      }

      id = R.id.credit_info_title;
      TextView creditInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoTitle == null) {
        break missingId;
      }

      // Uses the same gotit_btn and toolbar ids as the FAQ screen's binding, so both layouts must
      // define them.
      id = R.id.gotit_btn;
      MaterialButton gotitBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotitBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar view in turn means a child missing inside the toolbar fails in the
      // nested bind rather than here.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Casting assumes the info layout's root is a RelativeLayout; a different root type raises
      // ClassCastException.
      return new CreditMonitoringInfoFragmentBinding((RelativeLayout) rootView, creditInfoDesc,
          creditInfoLayout, creditInfoRatingLayout, creditInfoSubtitle1, creditInfoSubtitle2,
          creditInfoSubtitle3, creditInfoSubtitleDesc, creditInfoSubtitleDesc2,
          creditInfoSubtitleDesc3, creditInfoTitle, gotitBtn, scrollView, binding_toolbar);
    }
    // Runs only after a break and converts the recorded id into a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
