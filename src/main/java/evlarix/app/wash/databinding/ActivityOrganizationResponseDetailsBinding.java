/*
 * Binds the views of the organization response details layout into one object with typed, non-null
 * fields, so callers can reach each widget without their own id lookups. Either inflate overload
 * inflates the layout and hands its root to bind, or a caller can call bind directly on a root
 * that is already inflated. bind looks up every required child by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set. getRoot gives back the RelativeLayout root that the caller displays or attaches.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

/**
 * Instances never change after creation: every field is final and is assigned once in the private
 * constructor.
 */
public final class ActivityOrganizationResponseDetailsBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addResponse;

  @NonNull
  public final TextView affectedPopulation;

  @NonNull
  public final TextView affectedQuantity;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView createdDateTV;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView estBudget;

  @NonNull
  public final TextView facility;

  @NonNull
  public final TextView governorate;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final LinearLayoutCompat historyLay;

  @NonNull
  public final TextView incidentCode;

  @NonNull
  public final TextView incidentDescription;

  @NonNull
  public final LinearLayoutCompat incidentDetailsLay;

  @NonNull
  public final TextView infrastructureType;

  @NonNull
  public final TextView municipal;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reporter;

  @NonNull
  public final TextView responseBudget;

  @NonNull
  public final AppCompatButton responseDataBtn;

  @NonNull
  public final TextView responseDescription;

  /**
   * This is a LinearLayoutCompat found under the root by R.id.rootLay, a separate view from
   * rootView, which is the RelativeLayout itself.
   */
  @NonNull
  public final LinearLayoutCompat rootLay;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView unit;

  private ActivityOrganizationResponseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addResponse, @NonNull TextView affectedPopulation,
      @NonNull TextView affectedQuantity, @NonNull TextView backBtn, @NonNull TextView comment,
      @NonNull TextView createdDate, @NonNull TextView createdDateTV,
      @NonNull ImageView deleteBtn, @NonNull TextView estBudget, @NonNull TextView facility,
      @NonNull TextView governorate, @NonNull TextView historyLabel,
      @NonNull LinearLayoutCompat historyLay, @NonNull TextView incidentCode,
      @NonNull TextView incidentDescription, @NonNull LinearLayoutCompat incidentDetailsLay,
      @NonNull TextView infrastructureType, @NonNull TextView municipal, @NonNull ProgressBar pb,
      @NonNull RecyclerView recyclerView, @NonNull TextView reporter,
      @NonNull TextView responseBudget, @NonNull AppCompatButton responseDataBtn,
      @NonNull TextView responseDescription, @NonNull LinearLayoutCompat rootLay,
      @NonNull TextView statusTv, @NonNull TextView unit) {
    this.rootView = rootView;
    this.addResponse = addResponse;
    this.affectedPopulation = affectedPopulation;
    this.affectedQuantity = affectedQuantity;
    this.backBtn = backBtn;
    this.comment = comment;
    this.createdDate = createdDate;
    this.createdDateTV = createdDateTV;
    this.deleteBtn = deleteBtn;
    this.estBudget = estBudget;
    this.facility = facility;
    this.governorate = governorate;
    this.historyLabel = historyLabel;
    this.historyLay = historyLay;
    this.incidentCode = incidentCode;
    this.incidentDescription = incidentDescription;
    this.incidentDetailsLay = incidentDetailsLay;
    this.infrastructureType = infrastructureType;
    this.municipal = municipal;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.reporter = reporter;
    this.responseBudget = responseBudget;
    this.responseDataBtn = responseDataBtn;
    this.responseDescription = responseDescription;
    this.rootLay = rootLay;
    this.statusTv = statusTv;
    this.unit = unit;
  }

  /**
   * Returns the same view that was passed to bind, cast to RelativeLayout, and not rootLay.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOrganizationResponseDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attachToRoot is false lets the inflater build layout
   * params for the root from parent without adding it; when attachToParent is true the root is
   * then added explicitly. parent must be non-null whenever attachToParent is true, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityOrganizationResponseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_organization_response_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one at a time inside the labeled block missingId. Each lookup
   * first stores its id in the shared local id, so when a lookup returns null the break leaves id
   * holding exactly that missing id. Lookups run in a fixed order, so only the first missing view
   * is reported: with both est_budget and unit absent, the block exits at est_budget and the
   * message names it.
   */
  @NonNull
  public static ActivityOrganizationResponseDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last assigned value can still be read after a break.
    int id;
    missingId: {
      id = R.id.addResponse;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment; a view that has this id but a different class fails with ClassCastException,
      // not with the missing-id message.
      AppCompatButton addResponse = ViewBindings.findChildViewById(rootView, id);
      if (addResponse == null) {
        break missingId;
      }

      id = R.id.affected_population;
      TextView affectedPopulation = ViewBindings.findChildViewById(rootView, id);
      if (affectedPopulation == null) {
        break missingId;
      }

      id = R.id.affected_quantity;
      TextView affectedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (affectedQuantity == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.createdDateTV;
      TextView createdDateTV = ViewBindings.findChildViewById(rootView, id);
      if (createdDateTV == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.est_budget;
      TextView estBudget = ViewBindings.findChildViewById(rootView, id);
      if (estBudget == null) {
        break missingId;
      }

      id = R.id.facility;
      TextView facility = ViewBindings.findChildViewById(rootView, id);
      if (facility == null) {
        break missingId;
      }

      id = R.id.governorate;
      TextView governorate = ViewBindings.findChildViewById(rootView, id);
      if (governorate == null) {
        break missingId;
      }

      id = R.id.historyLabel;
      TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.historyLay;
      LinearLayoutCompat historyLay = ViewBindings.findChildViewById(rootView, id);
      if (historyLay == null) {
        break missingId;
      }

      id = R.id.incident_code;
      TextView incidentCode = ViewBindings.findChildViewById(rootView, id);
      if (incidentCode == null) {
        break missingId;
      }

      id = R.id.incident_description;
      TextView incidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (incidentDescription == null) {
        break missingId;
      }

      id = R.id.incident_detailsLay;
      LinearLayoutCompat incidentDetailsLay = ViewBindings.findChildViewById(rootView, id);
      if (incidentDetailsLay == null) {
        break missingId;
      }

      id = R.id.infrastructure_type;
      TextView infrastructureType = ViewBindings.findChildViewById(rootView, id);
      if (infrastructureType == null) {
        break missingId;
      }

      id = R.id.municipal;
      TextView municipal = ViewBindings.findChildViewById(rootView, id);
      if (municipal == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reporter;
      TextView reporter = ViewBindings.findChildViewById(rootView, id);
      if (reporter == null) {
        break missingId;
      }

      id = R.id.response_budget;
      TextView responseBudget = ViewBindings.findChildViewById(rootView, id);
      if (responseBudget == null) {
        break missingId;
      }

      id = R.id.response_dataBtn;
      AppCompatButton responseDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (responseDataBtn == null) {
        break missingId;
      }

      id = R.id.response_description;
      TextView responseDescription = ViewBindings.findChildViewById(rootView, id);
      if (responseDescription == null) {
        break missingId;
      }

      id = R.id.rootLay;
      LinearLayoutCompat rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root must itself be a RelativeLayout; any
      // other root type throws ClassCastException here instead.
      return new ActivityOrganizationResponseDetailsBinding((RelativeLayout) rootView, addResponse,
          affectedPopulation, affectedQuantity, backBtn, comment, createdDate, createdDateTV,
          deleteBtn, estBudget, facility, governorate, historyLabel, historyLay, incidentCode,
          incidentDescription, incidentDetailsLay, infrastructureType, municipal, pb, recyclerView,
          reporter, responseBudget, responseDataBtn, responseDescription, rootLay, statusTv, unit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // of the form package:id/entry, so the message points at the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
