/*
 * Binds the fragment_organization_capacities layout to five typed view fields plus its
 * RelativeLayout root: a floating action button, an ImageView, a ProgressBar, a RecyclerView and a
 * TextView. The single-argument inflate delegates to the three-argument one, which inflates
 * detached, optionally attaches, and then passes the root to bind. bind is the only caller of the
 * private constructor and fails fast with the resource name of the first absent id, so every
 * public field is non-null once an instance is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evlarix.app.wash.R;

public final class FragmentOrganizationCapacitiesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton addOrganizationCapacityBtn;

    @NonNull
    public final ImageView filterBtn;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private FragmentOrganizationCapacitiesBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton addOrganizationCapacityBtn,
            @NonNull ImageView filterBtn, @NonNull ProgressBar pb,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.addOrganizationCapacityBtn = addOrganizationCapacityBtn;
        this.filterBtn = filterBtn;
        this.pb = pb;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrganizationCapacitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrganizationCapacitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false here so attaching happens through addView below. This
        // way bind receives the inflated root itself, rather than the parent that the inflater
        // returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_organization_capacities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrganizationCapacitiesBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field-declaration order, so if both filterBtn and title are absent,
            // the error names filterBtn because the break happens at its check.
            id = R.id.addOrganizationCapacityBtn;
            FloatingActionButton addOrganizationCapacityBtn = ViewBindings.findChildViewById(rootView, id);
            if (addOrganizationCapacityBtn == null) {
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all five lookups pass. A root of another
            // type throws ClassCastException here rather than the missing-view
            // NullPointerException.
            return new FragmentOrganizationCapacitiesBinding((RelativeLayout) rootView,
                    addOrganizationCapacityBtn, filterBtn, pb, recyclerView, title);
        }
        // getResourceName turns the stored integer id into a readable name such as package:id/pb
        // for the message. This line is reached only through a break, never after a successful
        // return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
