/*
 * Wraps the view tree of the activity_assessment_details layout in an object that exposes
 * thirty-two of its child views as typed public final fields, plus the root RelativeLayout.
 * Callers either inflate the layout through one of the two inflate methods or pass an
 * already-inflated view to bind. Both paths end in bind, which looks up every view by id in a
 * fixed order and calls the private constructor only after all lookups succeed. If any lookup
 * fails, no object is created, and a NullPointerException names the first id that could not be
 * found.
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
 * Instances never change: every reference is final and assigned once. The constructor is private,
 * so bind is the only way to get an instance, and holding one means every lookup has already
 * succeeded.
 */
public final class ActivityAssessmentDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming view to RelativeLayout,
   * so a layout whose top element is another view class fails with ClassCastException, but only
   * after all the child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionListLay;

  @NonNull
  public final LinearLayoutCompat actionsLay;

  @NonNull
  public final AppCompatButton addCommentBtn;

  @NonNull
  public final AppCompatButton addResponseBtn;

  @NonNull
  public final TextView affectedPopulation;

  @NonNull
  public final TextView affectedQuantity;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView copyBtn;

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
  public final TextView incidentCode;

  @NonNull
  public final TextView incidentDescription;

  @NonNull
  public final LinearLayoutCompat incidentDetailsLay;

  @NonNull
  public final TextView infrastructureType;

  @NonNull
  public final LinearLayoutCompat mapLay;

  @NonNull
  public final TextView municipal;

  @NonNull
  public final TextView offlineIcon;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reporter;

  @NonNull
  public final LinearLayoutCompat requestedItemsLay;

  @NonNull
  public final RecyclerView requestedItemsRecyclerView;

  @NonNull
  public final TextView responseBudget;

  @NonNull
  public final TextView responseDescription;

  /**
   * This is separate from rootView: it is a LinearLayoutCompat found by id below the root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayoutCompat rootLay;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView unit;

  /**
   * Only stores the references it is given and does no lookups or checks of its own. Its non-null
   * guarantee depends entirely on bind having rejected every null first.
   */
  private ActivityAssessmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat actionListLay, @NonNull LinearLayoutCompat actionsLay,
      @NonNull AppCompatButton addCommentBtn, @NonNull AppCompatButton addResponseBtn,
      @NonNull TextView affectedPopulation, @NonNull TextView affectedQuantity,
      @NonNull TextView backBtn, @NonNull TextView comment, @NonNull ImageView copyBtn,
      @NonNull TextView createdDate, @NonNull TextView createdDateTV, @NonNull ImageView deleteBtn,
      @NonNull TextView estBudget, @NonNull TextView facility, @NonNull TextView governorate,
      @NonNull TextView incidentCode, @NonNull TextView incidentDescription,
      @NonNull LinearLayoutCompat incidentDetailsLay, @NonNull TextView infrastructureType,
      @NonNull LinearLayoutCompat mapLay, @NonNull TextView municipal,
      @NonNull TextView offlineIcon, @NonNull ProgressBar pb, @NonNull RecyclerView recyclerView,
      @NonNull TextView reporter, @NonNull LinearLayoutCompat requestedItemsLay,
      @NonNull RecyclerView requestedItemsRecyclerView, @NonNull TextView responseBudget,
      @NonNull TextView responseDescription, @NonNull LinearLayoutCompat rootLay,
      @NonNull TextView statusTv, @NonNull TextView unit) {
    this.rootView = rootView;
    this.actionListLay = actionListLay;
    this.actionsLay = actionsLay;
    this.addCommentBtn = addCommentBtn;
    this.addResponseBtn = addResponseBtn;
    this.affectedPopulation = affectedPopulation;
    this.affectedQuantity = affectedQuantity;
    this.backBtn = backBtn;
    this.comment = comment;
    this.copyBtn = copyBtn;
    this.createdDate = createdDate;
    this.createdDateTV = createdDateTV;
    this.deleteBtn = deleteBtn;
    this.estBudget = estBudget;
    this.facility = facility;
    this.governorate = governorate;
    this.incidentCode = incidentCode;
    this.incidentDescription = incidentDescription;
    this.incidentDetailsLay = incidentDetailsLay;
    this.infrastructureType = infrastructureType;
    this.mapLay = mapLay;
    this.municipal = municipal;
    this.offlineIcon = offlineIcon;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.reporter = reporter;
    this.requestedItemsLay = requestedItemsLay;
    this.requestedItemsRecyclerView = requestedItemsRecyclerView;
    this.responseBudget = responseBudget;
    this.responseDescription = responseDescription;
    this.rootLay = rootLay;
    this.statusTv = statusTv;
    this.unit = unit;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use methods specific to
   * that layout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no container, the inflater has nothing to build
   * the root's LayoutParams from, so the root's own layout_width and layout_height attributes are
   * not applied until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the returned view is the layout
    // root rather than parent. parent is still passed so the inflater can build the root's
    // LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_assessment_details, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    // A null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the view is already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one produced by inflate, as long as it is a
   * RelativeLayout that contains every required id. Found views are held in locals, and nothing is
   * stored until all thirty-two are found.
   */
  @NonNull
  public static ActivityAssessmentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. A
    // complete run leaves through the return inside the block, so the code after the block runs
    // only on failure.
    missingId: {
      // id is updated before every lookup, so at a break it still holds the id that just failed.
      // For example, if both comment and unit were absent, the error names comment, because
      // comment is checked eighth and unit last.
      id = R.id.actionListLay;
      LinearLayoutCompat actionListLay = ViewBindings.findChildViewById(rootView, id);
      if (actionListLay == null) {
        break missingId;
      }

      id = R.id.actionsLay;
      LinearLayoutCompat actionsLay = ViewBindings.findChildViewById(rootView, id);
      if (actionsLay == null) {
        break missingId;
      }

      id = R.id.add_commentBtn;
      AppCompatButton addCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCommentBtn == null) {
        break missingId;
      }

      id = R.id.add_responseBtn;
      AppCompatButton addResponseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addResponseBtn == null) {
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

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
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

      id = R.id.mapLay;
      LinearLayoutCompat mapLay = ViewBindings.findChildViewById(rootView, id);
      if (mapLay == null) {
        break missingId;
      }

      id = R.id.municipal;
      TextView municipal = ViewBindings.findChildViewById(rootView, id);
      if (municipal == null) {
        break missingId;
      }

      id = R.id.offlineIcon;
      TextView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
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

      id = R.id.response_budget;
      TextView responseBudget = ViewBindings.findChildViewById(rootView, id);
      if (responseBudget == null) {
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

      // The argument order must match the constructor's parameters exactly. Many of them share the
      // TextView type, so swapping two would compile but store the wrong views.
      return new ActivityAssessmentDetailsBinding((RelativeLayout) rootView, actionListLay,
          actionsLay, addCommentBtn, addResponseBtn, affectedPopulation, affectedQuantity, backBtn,
          comment, copyBtn, createdDate, createdDateTV, deleteBtn, estBudget, facility, governorate,
          incidentCode, incidentDescription, incidentDetailsLay, infrastructureType, mapLay,
          municipal, offlineIcon, pb, recyclerView, reporter, requestedItemsLay,
          requestedItemsRecyclerView, responseBudget, responseDescription, rootLay, statusTv, unit);
    }
    // Converts the numeric id back into its full resource name of the form package:type/entry, so
    // the message is readable. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
