/*
 * Wraps the protection-score info layout, whose LinearLayout root holds a toolbar include, a score
 * widget include, several title and detail texts and a confirmation button. bind() resolves the
 * eight children in a set order. It turns each include into its own binding, PscoreWidgetBinding
 * or PpsToolbarBinding, and throws a NullPointerException naming the first ID it cannot find.
 * inflate() always goes through bind(), so both entry points share these checks.
 */
package com.android.mcafee.pscoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.pscoreui.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class PsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  /**
   * This binding of the included score widget gives access to the widget's inner views rather than
   * only to the include's root.
   */
  @NonNull
  public final PscoreWidgetBinding psWidget;

  @NonNull
  public final TextView pscoreExcellentScoreTitle;

  @NonNull
  public final TextView pscoreImpaxtsTitle;

  @NonNull
  public final TextView pscoreRangeTitle;

  @NonNull
  public final TextView pscoreTitle;

  /**
   * This binding of the included toolbar is built from the toolbar view found by ID.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvPsImpactDetails;

  private PsInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGotIt,
      @NonNull PscoreWidgetBinding psWidget, @NonNull TextView pscoreExcellentScoreTitle,
      @NonNull TextView pscoreImpaxtsTitle, @NonNull TextView pscoreRangeTitle,
      @NonNull TextView pscoreTitle, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvPsImpactDetails) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.psWidget = psWidget;
    this.pscoreExcellentScoreTitle = pscoreExcellentScoreTitle;
    this.pscoreImpaxtsTitle = pscoreImpaxtsTitle;
    this.pscoreRangeTitle = pscoreRangeTitle;
    this.pscoreTitle = pscoreTitle;
    this.toolbar = toolbar;
    this.tvPsImpactDetails = tvPsImpactDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent only when asked; a null parent
    // together with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.ps_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any null lookup exits with id still naming the failed view, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.btnGotIt;
      MaterialButton btnGotIt = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ps_widget;
      View psWidget = ViewBindings.findChildViewById(rootView, id);
      if (psWidget == null) {
        break missingId;
      }
      // The widget include is turned into its own binding right after its null check, so callers
      // get typed access to its children through psWidget.
      PscoreWidgetBinding binding_psWidget = PscoreWidgetBinding.bind(psWidget);

      id = R.id.pscore_excellent_score_title;
      TextView pscoreExcellentScoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pscoreExcellentScoreTitle == null) {
        break missingId;
      }

      id = R.id.pscore_impaxts_title;
      TextView pscoreImpaxtsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pscoreImpaxtsTitle == null) {
        break missingId;
      }

      id = R.id.pscore_range_title;
      TextView pscoreRangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pscoreRangeTitle == null) {
        break missingId;
      }

      id = R.id.pscore_title;
      TextView pscoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pscoreTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is handled the same way: the View lookup is checked first, and only
      // then is it bound.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_ps_impact_details;
      TextView tvPsImpactDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPsImpactDetails == null) {
        break missingId;
      }

      // The cast relies on the layout root being the imported LinearLayout widget; any other root
      // type would fail with a ClassCastException.
      return new PsInfoLayoutBinding((LinearLayout) rootView, btnGotIt, binding_psWidget,
          pscoreExcellentScoreTitle, pscoreImpaxtsTitle, pscoreRangeTitle, pscoreTitle,
          binding_toolbar, tvPsImpactDetails);
    }
    // Example: if tv_ps_impact_details is missing, every earlier lookup succeeds, id is left as
    // R.id.tv_ps_impact_details, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
