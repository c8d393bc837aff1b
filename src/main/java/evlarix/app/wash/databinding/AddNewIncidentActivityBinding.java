/*
 * Gives typed access to the views of the add_new_incident_activity layout, whose root is a
 * RelativeLayout. A caller gets an instance in one of two ways: inflate builds the view tree from
 * that layout and passes it to bind, or bind is called directly on a tree the caller already has.
 * bind looks up every required child by its ID in a fixed order. It reaches the private
 * constructor only when all thirty-six are present; otherwise it throws, naming the first absent
 * ID. After construction nothing changes: every view reference is a final field set once, and
 * getRoot returns the tree's root.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class AddNewIncidentActivityBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout IDs with each underscore dropped and the next letter
   * capitalised. For example, R.id.Add_requested_items becomes AddRequestedItems and
   * R.id.add_new_incidentBtn becomes addNewIncidentBtn. An ID that starts with a capital letter
   * keeps it, so the field does too.
   */
  @NonNull
  public final AppCompatButton AddRequestedItems;

  @NonNull
  public final AppCompatEditText CommentTV;

  @NonNull
  public final TextView GovernateTV;

  @NonNull
  public final TextView InfrastructureTypeTV;

  @NonNull
  public final TextView MunicipalTV;

  @NonNull
  public final LinearLayoutCompat OrganizationLay;

  @NonNull
  public final TextView ResponsestatusTV;

  @NonNull
  public final TextView ResponsestatusTVRequired;

  @NonNull
  public final TextView UnitRequired;

  /**
   * Typed as plain EditText while several other input fields are AppCompatEditText. The declared
   * type must match the widget class behind this ID, because the assignment in bind casts the
   * found view to it and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final EditText UnitTV;

  @NonNull
  public final AppCompatButton addNewIncidentBtn;

  @NonNull
  public final AppCompatEditText affectedPopulationET;

  @NonNull
  public final TextView affectedPopulationRequired;

  @NonNull
  public final AppCompatEditText affectedQuantityET;

  @NonNull
  public final TextView affectedQuantityRequired;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView dateFromTV;

  @NonNull
  public final TextView estBudgetRequired;

  @NonNull
  public final AppCompatEditText estBudgetTV;

  @NonNull
  public final LinearLayoutCompat facilityLay;

  @NonNull
  public final TextView facilityTV;

  @NonNull
  public final TextView incidentDateRequired;

  @NonNull
  public final TextView incidentDescriptionRequired;

  @NonNull
  public final EditText incidentDescriptionTV;

  @NonNull
  public final TextView infrastructureTypeRequired;

  @NonNull
  public final TextView latituteTV;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final TextView longituteTV;

  @NonNull
  public final TextView organizationLayTV;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final LinearLayoutCompat requestedItemsLay;

  @NonNull
  public final RecyclerView requestedItemsRecyclerView;

  @NonNull
  public final AppCompatEditText responseDescriptionTV;

  @NonNull
  public final LinearLayoutCompat structureNameLay;

  @NonNull
  public final EditText structureNameTV;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   * Parameters run in the same order as the fields and as the lookups in bind. Adding or removing
   * a view means changing the field list, this parameter list, the assignments below and the final
   * call in bind together.
   */
  private AddNewIncidentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton AddRequestedItems, @NonNull AppCompatEditText CommentTV,
      @NonNull TextView GovernateTV, @NonNull TextView InfrastructureTypeTV,
      @NonNull TextView MunicipalTV, @NonNull LinearLayoutCompat OrganizationLay,
      @NonNull TextView ResponsestatusTV, @NonNull TextView ResponsestatusTVRequired,
      @NonNull TextView UnitRequired, @NonNull EditText UnitTV,
      @NonNull AppCompatButton addNewIncidentBtn, @NonNull AppCompatEditText affectedPopulationET,
      @NonNull TextView affectedPopulationRequired, @NonNull AppCompatEditText affectedQuantityET,
      @NonNull TextView affectedQuantityRequired, @NonNull TextView backBtn,
      @NonNull TextView dateFromTV, @NonNull TextView estBudgetRequired,
      @NonNull AppCompatEditText estBudgetTV, @NonNull LinearLayoutCompat facilityLay,
      @NonNull TextView facilityTV, @NonNull TextView incidentDateRequired,
      @NonNull TextView incidentDescriptionRequired, @NonNull EditText incidentDescriptionTV,
      @NonNull TextView infrastructureTypeRequired, @NonNull TextView latituteTV,
      @NonNull TextView locationTV, @NonNull TextView longituteTV,
      @NonNull TextView organizationLayTV, @NonNull ProgressBar pb,
      @NonNull LinearLayoutCompat requestedItemsLay,
      @NonNull RecyclerView requestedItemsRecyclerView,
      @NonNull AppCompatEditText responseDescriptionTV,
      @NonNull LinearLayoutCompat structureNameLay, @NonNull EditText structureNameTV,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.AddRequestedItems = AddRequestedItems;
    this.CommentTV = CommentTV;
    this.GovernateTV = GovernateTV;
    this.InfrastructureTypeTV = InfrastructureTypeTV;
    this.MunicipalTV = MunicipalTV;
    this.OrganizationLay = OrganizationLay;
    this.ResponsestatusTV = ResponsestatusTV;
    this.ResponsestatusTVRequired = ResponsestatusTVRequired;
    this.UnitRequired = UnitRequired;
    this.UnitTV = UnitTV;
    this.addNewIncidentBtn = addNewIncidentBtn;
    this.affectedPopulationET = affectedPopulationET;
    this.affectedPopulationRequired = affectedPopulationRequired;
    this.affectedQuantityET = affectedQuantityET;
    this.affectedQuantityRequired = affectedQuantityRequired;
    this.backBtn = backBtn;
    this.dateFromTV = dateFromTV;
    this.estBudgetRequired = estBudgetRequired;
    this.estBudgetTV = estBudgetTV;
    this.facilityLay = facilityLay;
    this.facilityTV = facilityTV;
    this.incidentDateRequired = incidentDateRequired;
    this.incidentDescriptionRequired = incidentDescriptionRequired;
    this.incidentDescriptionTV = incidentDescriptionTV;
    this.infrastructureTypeRequired = infrastructureTypeRequired;
    this.latituteTV = latituteTV;
    this.locationTV = locationTV;
    this.longituteTV = longituteTV;
    this.organizationLayTV = organizationLayTV;
    this.pb = pb;
    this.requestedItemsLay = requestedItemsLay;
    this.requestedItemsRecyclerView = requestedItemsRecyclerView;
    this.responseDescriptionTV = responseDescriptionTV;
    this.structureNameLay = structureNameLay;
    this.structureNameTV = structureNameTV;
    this.title = title;
  }

  /**
   * Returns the same object that was passed to bind, already typed as RelativeLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root receives no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static AddNewIncidentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static AddNewIncidentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. When LayoutInflater attaches by itself it returns the parent rather than the layout's
    // root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.add_new_incident_activity, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating, adds the layout's root as the last child of parent.
      parent.addView(root);
    }
    // Can still throw if the layout lacks one of the required IDs.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and which contains all thirty-six IDs, so a
   * tree inflated elsewhere can be bound too.
   */
  @NonNull
  public static AddNewIncidentActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, id still holds the ID whose
    // lookup failed.
    int id;
    // A lookup that returns null leaves the block with break missingId, which skips the
    // constructor call and lands on the error code after the block. Example: if UnitTV is absent,
    // the first nine lookups succeed, id becomes R.id.UnitTV, the lookup yields null, and the
    // break exits with that ID.
    missingId: {
      id = R.id.Add_requested_items;
      // findChildViewById returns the view carrying this ID below rootView, or null. The generic
      // result is cast to the variable's type at the assignment, so a widget of another class
      // fails here with ClassCastException rather than reaching the null check.
      AppCompatButton AddRequestedItems = ViewBindings.findChildViewById(rootView, id);
      if (AddRequestedItems == null) {
        break missingId;
      }

      id = R.id.CommentTV;
      AppCompatEditText CommentTV = ViewBindings.findChildViewById(rootView, id);
      if (CommentTV == null) {
        break missingId;
      }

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

      id = R.id.OrganizationLay;
      LinearLayoutCompat OrganizationLay = ViewBindings.findChildViewById(rootView, id);
      if (OrganizationLay == null) {
        break missingId;
      }

      id = R.id.ResponsestatusTV;
      TextView ResponsestatusTV = ViewBindings.findChildViewById(rootView, id);
      if (ResponsestatusTV == null) {
        break missingId;
      }

      id = R.id.ResponsestatusTVRequired;
      TextView ResponsestatusTVRequired = ViewBindings.findChildViewById(rootView, id);
      if (ResponsestatusTVRequired == null) {
        break missingId;
      }

      id = R.id.UnitRequired;
      TextView UnitRequired = ViewBindings.findChildViewById(rootView, id);
      if (UnitRequired == null) {
        break missingId;
      }

      id = R.id.UnitTV;
      EditText UnitTV = ViewBindings.findChildViewById(rootView, id);
      if (UnitTV == null) {
        break missingId;
      }

      // The layout ID has mixed underscores and capitals; the field name drops the underscore and
      // capitalises the following letter.
      id = R.id.add_new_incidentBtn;
      AppCompatButton addNewIncidentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewIncidentBtn == null) {
        break missingId;
      }

      id = R.id.affected_populationET;
      AppCompatEditText affectedPopulationET = ViewBindings.findChildViewById(rootView, id);
      if (affectedPopulationET == null) {
        break missingId;
      }

      id = R.id.affected_populationRequired;
      TextView affectedPopulationRequired = ViewBindings.findChildViewById(rootView, id);
      if (affectedPopulationRequired == null) {
        break missingId;
      }

      id = R.id.affected_quantityET;
      AppCompatEditText affectedQuantityET = ViewBindings.findChildViewById(rootView, id);
      if (affectedQuantityET == null) {
        break missingId;
      }

      id = R.id.affected_quantityRequired;
      TextView affectedQuantityRequired = ViewBindings.findChildViewById(rootView, id);
      if (affectedQuantityRequired == null) {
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

      id = R.id.est_budgetRequired;
      TextView estBudgetRequired = ViewBindings.findChildViewById(rootView, id);
      if (estBudgetRequired == null) {
        break missingId;
      }

      id = R.id.est_budgetTV;
      AppCompatEditText estBudgetTV = ViewBindings.findChildViewById(rootView, id);
      if (estBudgetTV == null) {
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

      id = R.id.incident_dateRequired;
      TextView incidentDateRequired = ViewBindings.findChildViewById(rootView, id);
      if (incidentDateRequired == null) {
        break missingId;
      }

      id = R.id.incident_descriptionRequired;
      TextView incidentDescriptionRequired = ViewBindings.findChildViewById(rootView, id);
      if (incidentDescriptionRequired == null) {
        break missingId;
      }

      id = R.id.incident_descriptionTV;
      EditText incidentDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (incidentDescriptionTV == null) {
        break missingId;
      }

      id = R.id.infrastructure_typeRequired;
      TextView infrastructureTypeRequired = ViewBindings.findChildViewById(rootView, id);
      if (infrastructureTypeRequired == null) {
        break missingId;
      }

      id = R.id.latituteTV;
      TextView latituteTV = ViewBindings.findChildViewById(rootView, id);
      if (latituteTV == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.longituteTV;
      TextView longituteTV = ViewBindings.findChildViewById(rootView, id);
      if (longituteTV == null) {
        break missingId;
      }

      id = R.id.organizationLayTV;
      TextView organizationLayTV = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayTV == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.requested_itemsLay;
      LinearLayoutCompat requestedItemsLay = ViewBindings.findChildViewById(rootView, id);
      if (requestedItemsLay == null) {
        break missingId;
      }

      id = R.id.requested_itemsRecyclerView;
      RecyclerView requestedItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestedItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.response_descriptionTV;
      AppCompatEditText responseDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (responseDescriptionTV == null) {
        break missingId;
      }

      id = R.id.structure_nameLay;
      LinearLayoutCompat structureNameLay = ViewBindings.findChildViewById(rootView, id);
      if (structureNameLay == null) {
        break missingId;
      }

      id = R.id.structure_nameTV;
      EditText structureNameTV = ViewBindings.findChildViewById(rootView, id);
      if (structureNameTV == null) {
        break missingId;
      }

      // Last lookup in the order; only when it passes does control reach the constructor.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has succeeded. So a tree
      // that has all the IDs but a different root type fails with ClassCastException instead of
      // the missing-view error.
      return new AddNewIncidentActivityBinding((RelativeLayout) rootView, AddRequestedItems,
          CommentTV, GovernateTV, InfrastructureTypeTV, MunicipalTV, OrganizationLay,
          ResponsestatusTV, ResponsestatusTVRequired, UnitRequired, UnitTV, addNewIncidentBtn,
          affectedPopulationET, affectedPopulationRequired, affectedQuantityET,
          affectedQuantityRequired, backBtn, dateFromTV, estBudgetRequired, estBudgetTV, facilityLay,
          facilityTV, incidentDateRequired, incidentDescriptionRequired, incidentDescriptionTV,
          infrastructureTypeRequired, latituteTV, locationTV, longituteTV, organizationLayTV, pb,
          requestedItemsLay, requestedItemsRecyclerView, responseDescriptionTV, structureNameLay,
          structureNameTV, title);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:id/UnitTV, so the message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, because later IDs are never checked.
    // Fixing one missing view may therefore expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
