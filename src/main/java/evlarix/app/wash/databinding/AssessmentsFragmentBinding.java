/*
 * Binds the assessments_fragment layout, whose root is a SwipeRefreshLayout, to six typed child
 * views. inflate builds the tree and hands it to bind. bind looks up each ID in turn and throws on
 * the first one that is absent. The swipeRefreshLayout field is not found by ID: bind takes it
 * from the root, so it and getRoot return the same object.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class AssessmentsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView AddNewIncidentBtn;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView showMapFragmentBtn;

  /**
   * Holds the same reference as rootView, set from the cast root in bind rather than from an ID
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  private AssessmentsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView AddNewIncidentBtn, @NonNull ImageView filterBtn, @NonNull ProgressBar pb,
      @NonNull RecyclerView recyclerView, @NonNull ImageView showMapFragmentBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.AddNewIncidentBtn = AddNewIncidentBtn;
    this.filterBtn = filterBtn;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.showMapFragmentBtn = showMapFragmentBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added with
   * parent.addView after inflating unattached.
   */
  @NonNull
  public static AssessmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null result breaks out with id holding that ID.
   */
  @NonNull
  public static AssessmentsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AddNewIncidentBtn;
      ImageView AddNewIncidentBtn = ViewBindings.findChildViewById(rootView, id);
      if (AddNewIncidentBtn == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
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

      id = R.id.showMapFragmentBtn;
      ImageView showMapFragmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMapFragmentBtn == null) {
        break missingId;
      }

      // The root is cast here, between the showMapFragmentBtn and title lookups. A root of another
      // type therefore throws ClassCastException before title is checked, and a missing title is
      // reported only when the root is a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts give the same reference, so
      // rootView and swipeRefreshLayout end up identical.
      return new AssessmentsFragmentBinding((SwipeRefreshLayout) rootView, AddNewIncidentBtn,
          filterBtn, pb, recyclerView, showMapFragmentBtn, swipeRefreshLayout, title);
    }
    // Reached only through a break. Example: if the first three lookups succeed and recyclerView
    // is absent, id holds R.id.recyclerView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
