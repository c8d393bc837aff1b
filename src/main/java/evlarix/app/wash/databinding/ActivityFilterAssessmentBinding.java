/*
 * Binds the activity_filter_assessment layout, rooted in a LinearLayoutCompat, to an object with
 * thirteen public final child views: eleven TextViews, one AppCompatButton and one
 * LinearLayoutCompat. Every path that creates the object passes through bind. bind looks the views
 * up in a fixed order, stores nothing until all of them are found, and otherwise throws
 * NullPointerException naming the first id it could not find.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

/**
 * The first four fields are capitalised, unlike the rest, and match their ids exactly as spelled,
 * so code that refers to them must use that same case.
 */
public final class ActivityFilterAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView GovernateTV;

  @NonNull
  public final TextView InfrastructureTypeTV;

  @NonNull
  public final TextView MunicipalTV;

  @NonNull
  public final TextView ResponsestatusTV;

  @NonNull
  public final AppCompatButton approveFilters;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView dateFromTV;

  @NonNull
  public final TextView dateToTV;

  @NonNull
  public final LinearLayoutCompat facilityLay;

  @NonNull
  public final TextView facilityTV;

  @NonNull
  public final TextView severityTV;

  /**
   * This is a different view from ResponsestatusTV; each is bound from its own id.
   */
  @NonNull
  public final TextView statusTV;

  @NonNull
  public final TextView title;

  /**
   * Assigns the parameters to the fields in order and nothing more. Twelve of the thirteen views
   * are TextViews or share a parameter type with a neighbour, so callers must keep the argument
   * order bind uses. A swap would still compile but store the wrong view in a field.
   */
  private ActivityFilterAssessmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView GovernateTV, @NonNull TextView InfrastructureTypeTV,
      @NonNull TextView MunicipalTV, @NonNull TextView ResponsestatusTV,
      @NonNull AppCompatButton approveFilters, @NonNull TextView backBtn,
      @NonNull TextView dateFromTV, @NonNull TextView dateToTV,
      @NonNull LinearLayoutCompat facilityLay, @NonNull TextView facilityTV,
      @NonNull TextView severityTV, @NonNull TextView statusTV, @NonNull TextView title) {
    this.rootView = rootView;
    this.GovernateTV = GovernateTV;
    this.InfrastructureTypeTV = InfrastructureTypeTV;
    this.MunicipalTV = MunicipalTV;
    this.ResponsestatusTV = ResponsestatusTV;
    this.approveFilters = approveFilters;
    this.backBtn = backBtn;
    this.dateFromTV = dateFromTV;
    this.dateToTV = dateToTV;
    this.facilityLay = facilityLay;
    this.facilityTV = facilityTV;
    this.severityTV = severityTV;
    this.statusTV = statusTV;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root. Attaching is done by
    // hand below and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_filter_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the order below, which is also the constructor's argument order. If dateToTV
    // and title were both absent, id would hold the date_toTV id at the break, because that view
    // is tested eighth and title last.
    missingId: {
      id = R.id.GovernateTV;
      TextView GovernateTV = ViewBindings.findChildViewById(rootView, id);
      if (GovernateTV == null) {
        break missingId;
      }

      id = R.id.InfrastructureTypeTV;
      TextView InfrastructureTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (InfrastructureTypeTV == null) {
        break missingId;
      }

      id = R.id.MunicipalTV;
      TextView MunicipalTV = ViewBindings.findChildViewById(rootView, id);
      if (MunicipalTV == null) {
        break missingId;
      }

      id = R.id.ResponsestatusTV;
      TextView ResponsestatusTV = ViewBindings.findChildViewById(rootView, id);
      if (ResponsestatusTV == null) {
        break missingId;
      }

      id = R.id.approve_filters;
      AppCompatButton approveFilters = ViewBindings.findChildViewById(rootView, id);
      if (approveFilters == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.date_fromTV;
      TextView dateFromTV = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTV == null) {
        break missingId;
      }

      id = R.id.date_toTV;
      TextView dateToTV = ViewBindings.findChildViewById(rootView, id);
      if (dateToTV == null) {
        break missingId;
      }

      id = R.id.facilityLay;
      LinearLayoutCompat facilityLay = ViewBindings.findChildViewById(rootView, id);
      if (facilityLay == null) {
        break missingId;
      }

      id = R.id.facilityTV;
      TextView facilityTV = ViewBindings.findChildViewById(rootView, id);
      if (facilityTV == null) {
        break missingId;
      }

      id = R.id.severityTV;
      TextView severityTV = ViewBindings.findChildViewById(rootView, id);
      if (severityTV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups. A root that is not a LinearLayoutCompat
      // therefore fails with ClassCastException, and only once every child has been found.
      return new ActivityFilterAssessmentBinding((LinearLayoutCompat) rootView, GovernateTV,
          InfrastructureTypeTV, MunicipalTV, ResponsestatusTV, approveFilters, backBtn, dateFromTV,
          dateToTV, facilityLay, facilityTV, severityTV, statusTV, title);
    }
    // Turns the failing id into its resource name for the exception message. This is reached only
    // through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
