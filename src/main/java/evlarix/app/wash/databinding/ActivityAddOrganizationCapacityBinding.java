/*
 * Gives typed access to the views of the activity_add_organization_capacity layout, whose root is
 * a LinearLayoutCompat. Both inflate overloads build the layout and hand its root to bind. bind
 * looks up thirteen child views by ID in a fixed order and builds the binding only if every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first ID not found. Callers
 * then reach the views through the public final fields and the root through getRoot.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class ActivityAddOrganizationCapacityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayoutCompat, so binding a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView activityUnitTV;

  @NonNull
  public final AppCompatEditText averageCostET;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView capacityTypeNameTV;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final AppCompatEditText operationalCapacityET;

  @NonNull
  public final LinearLayoutCompat organizationLay;

  @NonNull
  public final TextView organizationLayTV;

  @NonNull
  public final AppCompatEditText responseTimeFrameTV;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final AppCompatEditText stockCapacityET;

  @NonNull
  public final AppCompatEditText targetBeneficiariesET;

  @NonNull
  public final TextView titletv;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityAddOrganizationCapacityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView activityUnitTV, @NonNull AppCompatEditText averageCostET,
      @NonNull TextView backBtn, @NonNull TextView capacityTypeNameTV, @NonNull ImageView deleteBtn,
      @NonNull AppCompatEditText operationalCapacityET,
      @NonNull LinearLayoutCompat organizationLay, @NonNull TextView organizationLayTV,
      @NonNull AppCompatEditText responseTimeFrameTV, @NonNull AppCompatButton saveBtn,
      @NonNull AppCompatEditText stockCapacityET,
      @NonNull AppCompatEditText targetBeneficiariesET, @NonNull TextView titletv) {
    this.rootView = rootView;
    this.activityUnitTV = activityUnitTV;
    this.averageCostET = averageCostET;
    this.backBtn = backBtn;
    this.capacityTypeNameTV = capacityTypeNameTV;
    this.deleteBtn = deleteBtn;
    this.operationalCapacityET = operationalCapacityET;
    this.organizationLay = organizationLay;
    this.organizationLayTV = organizationLayTV;
    this.responseTimeFrameTV = responseTimeFrameTV;
    this.saveBtn = saveBtn;
    this.stockCapacityET = stockCapacityET;
    this.targetBeneficiariesET = targetBeneficiariesET;
    this.titletv = titletv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any parent and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAddOrganizationCapacityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrganizationCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterward, so parent
    // still supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_organization_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrganizationCapacityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up, so after any break out of this labeled
    // block the code below knows which view was not found.
    missingId: {
      id = R.id.activity_unitTV;
      // findChildViewById searches the root's descendants, and the first null result ends the
      // block and skips the remaining lookups.
      TextView activityUnitTV = ViewBindings.findChildViewById(rootView, id);
      if (activityUnitTV == null) {
        break missingId;
      }

      id = R.id.average_costET;
      AppCompatEditText averageCostET = ViewBindings.findChildViewById(rootView, id);
      if (averageCostET == null) {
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

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.operational_capacityET;
      AppCompatEditText operationalCapacityET = ViewBindings.findChildViewById(rootView, id);
      if (operationalCapacityET == null) {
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

      id = R.id.response_time_frameTV;
      AppCompatEditText responseTimeFrameTV = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeFrameTV == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.stock_capacityET;
      AppCompatEditText stockCapacityET = ViewBindings.findChildViewById(rootView, id);
      if (stockCapacityET == null) {
        break missingId;
      }

      id = R.id.target_beneficiariesET;
      AppCompatEditText targetBeneficiariesET = ViewBindings.findChildViewById(rootView, id);
      if (targetBeneficiariesET == null) {
        break missingId;
      }

      id = R.id.titletv;
      TextView titletv = ViewBindings.findChildViewById(rootView, id);
      if (titletv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityAddOrganizationCapacityBinding((LinearLayoutCompat) rootView,
          activityUnitTV, averageCostET, backBtn, capacityTypeNameTV, deleteBtn,
          operationalCapacityET, organizationLay, organizationLayTV, responseTimeFrameTV, saveBtn,
          stockCapacityET, targetBeneficiariesET, titletv);
    }
    // Turns the numeric ID into its full resource name, for example evlarix.app.wash:id/saveBtn,
    // so the error message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
