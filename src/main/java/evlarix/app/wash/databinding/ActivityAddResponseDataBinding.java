/*
 * Gives code direct references to the 37 child views of the activity_add_response_data layout,
 * whose root must be a RelativeLayout, so they are read as fields instead of by repeated ID
 * lookups. The two inflate methods build the view tree from the layout resource and pass it to
 * bind. bind finds every child by its ID in a fixed order, then either builds the object or throws
 * an exception naming the first missing ID. The private constructor only stores what bind found,
 * so a constructed object has every field set, and getRoot returns the tree's root view.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * The only ViewBinding method, getRoot, returns the stored RelativeLayout. Every other public
 * member is either a final view field or a static factory.
 */
public final class ActivityAddResponseDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat OrganizationLay;

  /**
   * This is an editable AppCompatEditText. The matching activityQtyRequired below is a plain
   * TextView, and the same pairing recurs for the other fields whose names end in Required.
   */
  @NonNull
  public final AppCompatEditText activityQty;

  @NonNull
  public final TextView activityQtyRequired;

  /**
   * The unit is held in a TextView, unlike the quantity beside it, which is an edit field.
   */
  @NonNull
  public final TextView activityUnit;

  @NonNull
  public final TextView activityUnitRequired;

  /**
   * backBtn is a TextView, not a Button. A click listener can still be set on it, because that is
   * available on any View.
   */
  @NonNull
  public final TextView backBtn;

  /**
   * boys, girls, men, women, elderMen, elderWomen and disabled are all AppCompatEditText fields,
   * so their text is read through getText().
   */
  @NonNull
  public final AppCompatEditText boys;

  @NonNull
  public final AppCompatEditText budgetET;

  @NonNull
  public final TextView budgetRequired;

  @NonNull
  public final AppCompatEditText comment;

  @NonNull
  public final AppCompatEditText disabled;

  @NonNull
  public final AppCompatEditText donorNameET;

  @NonNull
  public final TextView donorNameRequired;

  @NonNull
  public final AppCompatEditText elderMen;

  @NonNull
  public final AppCompatEditText elderWomen;

  @NonNull
  public final TextView endDateRequired;

  /**
   * endDateTV and startDateTV are plain TextViews, whereas several other fields with similar names
   * are edit fields.
   */
  @NonNull
  public final TextView endDateTV;

  @NonNull
  public final AppCompatEditText girls;

  @NonNull
  public final TextView implementingPartnersRequired;

  /**
   * Despite the TV suffix, this field is an AppCompatEditText, because bind looks it up under that
   * type. Code that treats it as a TextView still compiles, since EditText extends TextView.
   */
  @NonNull
  public final AppCompatEditText implementingPartnersTV;

  @NonNull
  public final AppCompatEditText men;

  @NonNull
  public final TextView organizationLayTV;

  @NonNull
  public final TextView organizationResponseSectors;

  @NonNull
  public final TextView organizationResponseSectorsRequired;

  /**
   * pb is looked up and stored like every other field; it is not handled differently.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView responseActivity;

  @NonNull
  public final TextView responseActivityRequired;

  @NonNull
  public final AppCompatEditText responseDescription;

  @NonNull
  public final TextView responseDescriptionRequired;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final TextView startDateRequired;

  @NonNull
  public final TextView startDateTV;

  /**
   * This field is bound from R.id.structure_nameLay.
   */
  @NonNull
  public final LinearLayoutCompat structureNameLay;

  @NonNull
  public final TextView titletv;

  @NonNull
  public final AppCompatEditText totalIndividuals;

  @NonNull
  public final TextView totalIndividualsRequired;

  @NonNull
  public final AppCompatEditText women;

  /**
   * Private and exposed only through getRoot. It is typed RelativeLayout because bind casts the
   * root view to that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so bind is the only way to get an instance. It checks nothing itself, so the non-null
   * guarantee on the fields comes entirely from bind's lookups.
   */
  private ActivityAddResponseDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat OrganizationLay, @NonNull AppCompatEditText activityQty,
      @NonNull TextView activityQtyRequired, @NonNull TextView activityUnit,
      @NonNull TextView activityUnitRequired, @NonNull TextView backBtn,
      @NonNull AppCompatEditText boys, @NonNull AppCompatEditText budgetET,
      @NonNull TextView budgetRequired, @NonNull AppCompatEditText comment,
      @NonNull AppCompatEditText disabled, @NonNull AppCompatEditText donorNameET,
      @NonNull TextView donorNameRequired, @NonNull AppCompatEditText elderMen,
      @NonNull AppCompatEditText elderWomen, @NonNull TextView endDateRequired,
      @NonNull TextView endDateTV, @NonNull AppCompatEditText girls,
      @NonNull TextView implementingPartnersRequired,
      @NonNull AppCompatEditText implementingPartnersTV, @NonNull AppCompatEditText men,
      @NonNull TextView organizationLayTV, @NonNull TextView organizationResponseSectors,
      @NonNull TextView organizationResponseSectorsRequired, @NonNull ProgressBar pb,
      @NonNull TextView responseActivity, @NonNull TextView responseActivityRequired,
      @NonNull AppCompatEditText responseDescription,
      @NonNull TextView responseDescriptionRequired, @NonNull AppCompatButton saveBtn,
      @NonNull TextView startDateRequired, @NonNull TextView startDateTV,
      @NonNull LinearLayoutCompat structureNameLay, @NonNull TextView titletv,
      @NonNull AppCompatEditText totalIndividuals, @NonNull TextView totalIndividualsRequired,
      @NonNull AppCompatEditText women) {
    // Each final field must be assigned exactly once before the constructor returns, and the order
    // of these assignments has no effect.
    this.rootView = rootView;
    this.OrganizationLay = OrganizationLay;
    this.activityQty = activityQty;
    this.activityQtyRequired = activityQtyRequired;
    this.activityUnit = activityUnit;
    this.activityUnitRequired = activityUnitRequired;
    this.backBtn = backBtn;
    this.boys = boys;
    this.budgetET = budgetET;
    this.budgetRequired = budgetRequired;
    this.comment = comment;
    this.disabled = disabled;
    this.donorNameET = donorNameET;
    this.donorNameRequired = donorNameRequired;
    this.elderMen = elderMen;
    this.elderWomen = elderWomen;
    this.endDateRequired = endDateRequired;
    this.endDateTV = endDateTV;
    this.girls = girls;
    this.implementingPartnersRequired = implementingPartnersRequired;
    this.implementingPartnersTV = implementingPartnersTV;
    this.men = men;
    this.organizationLayTV = organizationLayTV;
    this.organizationResponseSectors = organizationResponseSectors;
    this.organizationResponseSectorsRequired = organizationResponseSectorsRequired;
    this.pb = pb;
    this.responseActivity = responseActivity;
    this.responseActivityRequired = responseActivityRequired;
    this.responseDescription = responseDescription;
    this.responseDescriptionRequired = responseDescriptionRequired;
    this.saveBtn = saveBtn;
    this.startDateRequired = startDateRequired;
    this.startDateTV = startDateTV;
    this.structureNameLay = structureNameLay;
    this.titletv = titletv;
    this.totalIndividuals = totalIndividuals;
    this.totalIndividualsRequired = totalIndividualsRequired;
    this.women = women;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference itself, so changes made through it are visible through every
    // field's view tree.
    return rootView;
  }

  /**
   * For a view with no parent yet: it passes a null parent and false, so the root comes back
   * unattached.
   */
  @NonNull
  public static ActivityAddResponseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from. The root's
    // layout_width and layout_height attributes therefore take effect only once it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, otherwise the addView call
   * below throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddResponseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so inflate returns the
    // layout's own root rather than parent. Passing parent still lets the root's layout parameters
    // be built for that container.
    View root = inflater.inflate(R.layout.activity_add_response_data, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps root as the value handed to bind, which
      // searches beneath it for the children.
      parent.addView(root);
    }
    // If bind throws because a child is missing, a root already added to parent above stays
    // attached.
    return bind(root);
  }

  /**
   * Accepts an existing view, provided its tree holds all 37 IDs beneath it and the view itself is
   * a RelativeLayout.
   */
  @NonNull
  public static ActivityAddResponseDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path with a single break. Because
    // id is assigned before each lookup, after a break it holds exactly the ID whose lookup
    // returned null.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one
      // checked is reported. For example, with both pb and women absent, the exception names pb,
      // because pb's lookup comes first.
      id = R.id.OrganizationLay;
      // findChildViewById returns null instead of throwing when no view under rootView has the ID.
      // The generic result is cast to the variable's type here, so a view of another class under
      // this ID fails with ClassCastException at this line.
      LinearLayoutCompat OrganizationLay = ViewBindings.findChildViewById(rootView, id);
      if (OrganizationLay == null) {
        break missingId;
      }

      id = R.id.activity_qty;
      AppCompatEditText activityQty = ViewBindings.findChildViewById(rootView, id);
      if (activityQty == null) {
        break missingId;
      }

      id = R.id.activity_qtyRequired;
      TextView activityQtyRequired = ViewBindings.findChildViewById(rootView, id);
      if (activityQtyRequired == null) {
        break missingId;
      }

      id = R.id.activity_unit;
      TextView activityUnit = ViewBindings.findChildViewById(rootView, id);
      if (activityUnit == null) {
        break missingId;
      }

      id = R.id.activity_unitRequired;
      TextView activityUnitRequired = ViewBindings.findChildViewById(rootView, id);
      if (activityUnitRequired == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.boys;
      AppCompatEditText boys = ViewBindings.findChildViewById(rootView, id);
      if (boys == null) {
        break missingId;
      }

      id = R.id.budgetET;
      AppCompatEditText budgetET = ViewBindings.findChildViewById(rootView, id);
      if (budgetET == null) {
        break missingId;
      }

      id = R.id.budgetRequired;
      TextView budgetRequired = ViewBindings.findChildViewById(rootView, id);
      if (budgetRequired == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.disabled;
      AppCompatEditText disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.donor_nameET;
      AppCompatEditText donorNameET = ViewBindings.findChildViewById(rootView, id);
      if (donorNameET == null) {
        break missingId;
      }

      id = R.id.donor_nameRequired;
      TextView donorNameRequired = ViewBindings.findChildViewById(rootView, id);
      if (donorNameRequired == null) {
        break missingId;
      }

      id = R.id.elder_men;
      AppCompatEditText elderMen = ViewBindings.findChildViewById(rootView, id);
      if (elderMen == null) {
        break missingId;
      }

      id = R.id.elder_women;
      AppCompatEditText elderWomen = ViewBindings.findChildViewById(rootView, id);
      if (elderWomen == null) {
        break missingId;
      }

      id = R.id.end_dateRequired;
      TextView endDateRequired = ViewBindings.findChildViewById(rootView, id);
      if (endDateRequired == null) {
        break missingId;
      }

      id = R.id.end_dateTV;
      TextView endDateTV = ViewBindings.findChildViewById(rootView, id);
      if (endDateTV == null) {
        break missingId;
      }

      id = R.id.girls;
      AppCompatEditText girls = ViewBindings.findChildViewById(rootView, id);
      if (girls == null) {
        break missingId;
      }

      id = R.id.implementing_partnersRequired;
      TextView implementingPartnersRequired = ViewBindings.findChildViewById(rootView, id);
      if (implementingPartnersRequired == null) {
        break missingId;
      }

      id = R.id.implementing_partnersTV;
      // Looked up as AppCompatEditText, matching the type of the field it fills.
      AppCompatEditText implementingPartnersTV = ViewBindings.findChildViewById(rootView, id);
      if (implementingPartnersTV == null) {
        break missingId;
      }

      id = R.id.men;
      AppCompatEditText men = ViewBindings.findChildViewById(rootView, id);
      if (men == null) {
        break missingId;
      }

      id = R.id.organizationLayTV;
      TextView organizationLayTV = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayTV == null) {
        break missingId;
      }

      id = R.id.organization_response_sectors;
      TextView organizationResponseSectors = ViewBindings.findChildViewById(rootView, id);
      if (organizationResponseSectors == null) {
        break missingId;
      }

      id = R.id.organization_response_sectorsRequired;
      TextView organizationResponseSectorsRequired = ViewBindings.findChildViewById(rootView, id);
      if (organizationResponseSectorsRequired == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.response_activity;
      TextView responseActivity = ViewBindings.findChildViewById(rootView, id);
      if (responseActivity == null) {
        break missingId;
      }

      id = R.id.response_activityRequired;
      TextView responseActivityRequired = ViewBindings.findChildViewById(rootView, id);
      if (responseActivityRequired == null) {
        break missingId;
      }

      id = R.id.response_description;
      AppCompatEditText responseDescription = ViewBindings.findChildViewById(rootView, id);
      if (responseDescription == null) {
        break missingId;
      }

      id = R.id.response_descriptionRequired;
      TextView responseDescriptionRequired = ViewBindings.findChildViewById(rootView, id);
      if (responseDescriptionRequired == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.start_dateRequired;
      TextView startDateRequired = ViewBindings.findChildViewById(rootView, id);
      if (startDateRequired == null) {
        break missingId;
      }

      id = R.id.start_dateTV;
      TextView startDateTV = ViewBindings.findChildViewById(rootView, id);
      if (startDateTV == null) {
        break missingId;
      }

      id = R.id.structure_nameLay;
      LinearLayoutCompat structureNameLay = ViewBindings.findChildViewById(rootView, id);
      if (structureNameLay == null) {
        break missingId;
      }

      id = R.id.titletv;
      TextView titletv = ViewBindings.findChildViewById(rootView, id);
      if (titletv == null) {
        break missingId;
      }

      id = R.id.total_individuals;
      AppCompatEditText totalIndividuals = ViewBindings.findChildViewById(rootView, id);
      if (totalIndividuals == null) {
        break missingId;
      }

      id = R.id.total_individualsRequired;
      TextView totalIndividualsRequired = ViewBindings.findChildViewById(rootView, id);
      if (totalIndividualsRequired == null) {
        break missingId;
      }

      id = R.id.women;
      AppCompatEditText women = ViewBindings.findChildViewById(rootView, id);
      if (women == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null views. The cast to RelativeLayout is
      // not preceded by a type check, so a root of any other class throws ClassCastException here.
      return new ActivityAddResponseDataBinding((RelativeLayout) rootView, OrganizationLay,
          activityQty, activityQtyRequired, activityUnit, activityUnitRequired, backBtn, boys,
          budgetET, budgetRequired, comment, disabled, donorNameET, donorNameRequired, elderMen,
          elderWomen, endDateRequired, endDateTV, girls, implementingPartnersRequired,
          implementingPartnersTV, men, organizationLayTV, organizationResponseSectors,
          organizationResponseSectorsRequired, pb, responseActivity, responseActivityRequired,
          responseDescription, responseDescriptionRequired, saveBtn, startDateRequired, startDateTV,
          structureNameLay, titletv, totalIndividuals, totalIndividualsRequired, women);
    }
    // Converts the numeric ID left in id into its full resource name, in the form
    // package:id/entry. The message then names the entry, for example activity_qty, instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully filled binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
