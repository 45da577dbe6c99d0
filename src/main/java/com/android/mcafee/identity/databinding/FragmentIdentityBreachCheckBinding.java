/*
 * Binds the views of the fragment_identity_breach_check layout to final fields, so code holding
 * the binding reaches the breach texts and images, the check box, the scroll view, the buttons and
 * the toolbar. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each required view in a fixed order and calls the private constructor only when all of them
 * are found. The toolbar is exposed as its own PpsToolbarBinding rather than as a raw view. A
 * missing view ends bind with a NullPointerException that names its resource.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentIdentityBreachCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to this RelativeLayout type, so a root of another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView breachDetailsView;

  @NonNull
  public final ImageView breachImage;

  @NonNull
  public final TextView breachTitle;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final CheckBox checkOlder;

  @NonNull
  public final ScrollView idbScrollView;

  /**
   * Found by id among the root's descendants only, so it is a view distinct from rootView.
   */
  @NonNull
  public final RelativeLayout identityBreachCheckParent;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView olderMessage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final LinearLayout pscoreLine;

  @NonNull
  public final TextView pscoreText;

  @NonNull
  public final MaterialButton searchDarkWebButton;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * Holds the binding built from the toolbar view, so views inside the toolbar are reached through
   * that object's fields, not through this class.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentIdentityBreachCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView breachDetailsView, @NonNull ImageView breachImage,
      @NonNull TextView breachTitle, @NonNull LinearLayout buttonPanel, @NonNull CheckBox checkOlder,
      @NonNull ScrollView idbScrollView, @NonNull RelativeLayout identityBreachCheckParent,
      @NonNull ImageView imgDown, @NonNull TextView infoText, @NonNull TextView olderMessage,
      @NonNull ImageView plusImage, @NonNull LinearLayout pscoreLine, @NonNull TextView pscoreText,
      @NonNull MaterialButton searchDarkWebButton, @NonNull MaterialButton skipButton,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.breachDetailsView = breachDetailsView;
    this.breachImage = breachImage;
    this.breachTitle = breachTitle;
    this.buttonPanel = buttonPanel;
    this.checkOlder = checkOlder;
    this.idbScrollView = idbScrollView;
    this.identityBreachCheckParent = identityBreachCheckParent;
    this.imgDown = imgDown;
    this.infoText = infoText;
    this.olderMessage = olderMessage;
    this.plusImage = plusImage;
    this.pscoreLine = pscoreLine;
    this.pscoreText = pscoreText;
    this.searchDarkWebButton = searchDarkWebButton;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityBreachCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false: the root is
    // returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityBreachCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params, and
    // the explicit addView attaches the view when asked. A true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_identity_breach_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityBreachCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup that returns null breaks out of this block with id naming the failed view, and
    // the remaining lookups are skipped. For example, if check_older is absent, idb_scrollView and
    // the later ids are never checked, and the message names check_older.
    missingId: {
      id = R.id.breachDetailsView;
      TextView breachDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (breachDetailsView == null) {
        break missingId;
      }

      id = R.id.breach_image;
      ImageView breachImage = ViewBindings.findChildViewById(rootView, id);
      if (breachImage == null) {
        break missingId;
      }

      id = R.id.breach_title;
      TextView breachTitle = ViewBindings.findChildViewById(rootView, id);
      if (breachTitle == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.check_older;
      CheckBox checkOlder = ViewBindings.findChildViewById(rootView, id);
      if (checkOlder == null) {
        break missingId;
      }

      id = R.id.idb_scrollView;
      ScrollView idbScrollView = ViewBindings.findChildViewById(rootView, id);
      if (idbScrollView == null) {
        break missingId;
      }

      id = R.id.identity_breach_check_parent;
      RelativeLayout identityBreachCheckParent = ViewBindings.findChildViewById(rootView, id);
      if (identityBreachCheckParent == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.older_message;
      TextView olderMessage = ViewBindings.findChildViewById(rootView, id);
      if (olderMessage == null) {
        break missingId;
      }

      id = R.id.plus_image;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.pscore_line;
      LinearLayout pscoreLine = ViewBindings.findChildViewById(rootView, id);
      if (pscoreLine == null) {
        break missingId;
      }

      id = R.id.pscore_text;
      TextView pscoreText = ViewBindings.findChildViewById(rootView, id);
      if (pscoreText == null) {
        break missingId;
      }

      id = R.id.searchDarkWebButton;
      MaterialButton searchDarkWebButton = ViewBindings.findChildViewById(rootView, id);
      if (searchDarkWebButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and wrapped afterwards, because the field's type is a
      // binding rather than a view class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found. It is the last step before construction, so no
      // lookup can fail after it.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new FragmentIdentityBreachCheckBinding((RelativeLayout) rootView, breachDetailsView,
          breachImage, breachTitle, buttonPanel, checkOlder, idbScrollView,
          identityBreachCheckParent, imgDown, infoText, olderMessage, plusImage, pscoreLine,
          pscoreText, searchDarkWebButton, skipButton, binding_toolbar);
    }
    // Reached only through a break, with id set by the failed lookup. getResourceName supplies the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
