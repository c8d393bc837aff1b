/*
 * Binds the activity_filter_organization_capacities layout, rooted in a LinearLayoutCompat, to an
 * object holding ten child views: four AppCompatEditText inputs, four TextViews, one
 * AppCompatButton and one LinearLayoutCompat. Objects are created only through bind, which both
 * inflate methods call. bind resolves the ten ids in a fixed order and calls the private
 * constructor only when every one is found. Otherwise it reports the first missing id by name in a
 * NullPointerException.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

/**
 * Every field is final and set once in the constructor, and bind has already rejected every null.
 * So each field can be used without null checks for as long as the binding is held.
 */
public final class ActivityFilterOrganizationCapacitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton approveFilters;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView capacityTypeNameTV;

  @NonNull
  public final LinearLayoutCompat organizationLay;

  @NonNull
  public final TextView organizationLayTV;

  @NonNull
  public final AppCompatEditText responseTimeframeFrom;

  @NonNull
  public final AppCompatEditText responseTimeframeTo;

  @NonNull
  public final TextView title;

  /**
   * Declared as AppCompatEditText even though the name ends in TV like the TextView fields. The
   * field's type follows the view looked up by its id, not the name.
   */
  @NonNull
  public final AppCompatEditText totalCapacityTVFrom;

  @NonNull
  public final AppCompatEditText totalCapacityTVTo;

  /**
   * Four AppCompatEditText parameters appear among the ten, two of them side by side, and several
   * TextView parameters as well. An argument swapped within the same type would compile but store
   * the wrong input, so the order must match the one used in bind.
   */
  private ActivityFilterOrganizationCapacitiesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton approveFilters, @NonNull TextView backBtn,
      @NonNull TextView capacityTypeNameTV, @NonNull LinearLayoutCompat organizationLay,
      @NonNull TextView organizationLayTV, @NonNull AppCompatEditText responseTimeframeFrom,
      @NonNull AppCompatEditText responseTimeframeTo, @NonNull TextView title,
      @NonNull AppCompatEditText totalCapacityTVFrom, @NonNull AppCompatEditText totalCapacityTVTo) {
    this.rootView = rootView;
    this.approveFilters = approveFilters;
    this.backBtn = backBtn;
    this.capacityTypeNameTV = capacityTypeNameTV;
    this.organizationLay = organizationLay;
    this.organizationLayTV = organizationLayTV;
    this.responseTimeframeFrom = responseTimeframeFrom;
    this.responseTimeframeTo = responseTimeframeTo;
    this.title = title;
    this.totalCapacityTVFrom = totalCapacityTVFrom;
    this.totalCapacityTVTo = totalCapacityTVTo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterOrganizationCapacitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Without a container, the root's XML layout
    // parameters are not turned into LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterOrganizationCapacitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to build LayoutParams and is told not to attach, so the
    // returned view is the layout root itself, never parent.
    View root = inflater.inflate(R.layout.activity_filter_organization_capacities, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The view is attached before bind runs, so a failed lookup still leaves it in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterOrganizationCapacitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order below. For example, if response_timeframeTo and total_capacityTVTo
    // were both absent, the error names response_timeframeTo, because it is tested seventh and
    // total_capacityTVTo tenth.
    missingId: {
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

      id = R.id.capacity_type_nameTV;
      TextView capacityTypeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (capacityTypeNameTV == null) {
        break missingId;
      }

      id = R.id.organizationLay;
      LinearLayoutCompat organizationLay = ViewBindings.findChildViewById(rootView, id);
      if (organizationLay == null) {
        break missingId;
      }

      id = R.id.organizationLayTV;
      TextView organizationLayTV = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayTV == null) {
        break missingId;
      }

      id = R.id.response_timeframeFrom;
      AppCompatEditText responseTimeframeFrom = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeframeFrom == null) {
        break missingId;
      }

      id = R.id.response_timeframeTo;
      AppCompatEditText responseTimeframeTo = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeframeTo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_capacityTVFrom;
      AppCompatEditText totalCapacityTVFrom = ViewBindings.findChildViewById(rootView, id);
      if (totalCapacityTVFrom == null) {
        break missingId;
      }

      id = R.id.total_capacityTVTo;
      AppCompatEditText totalCapacityTVTo = ViewBindings.findChildViewById(rootView, id);
      if (totalCapacityTVTo == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all ten lookups have succeeded, so a
      // root of the wrong type surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityFilterOrganizationCapacitiesBinding((LinearLayoutCompat) rootView,
          approveFilters, backBtn, capacityTypeNameTV, organizationLay, organizationLayTV,
          responseTimeframeFrom, responseTimeframeTo, title, totalCapacityTVFrom,
          totalCapacityTVTo);
    }
    // Reached only through a break, so id is always the one whose lookup just returned null.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
