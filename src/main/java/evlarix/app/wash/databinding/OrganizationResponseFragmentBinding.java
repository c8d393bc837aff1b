/*
 * Gives typed access to the organization_response_fragment layout: its RelativeLayout root plus an
 * ImageView, a ProgressBar, a RecyclerView and a TextView. Inflating and binding are split, so a
 * caller holding an already inflated tree can call bind alone, while inflate creates the tree from
 * the layout and then hands it to bind. Because bind checks each id before calling the private
 * constructor, no public field is null on a returned object.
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

import evlarix.app.wash.R;

/**
 * All view fields are public final and assigned once in the private constructor. Callers read them
 * directly, and getRoot is the only accessor method.
 */
public final class OrganizationResponseFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView filterBtn;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private OrganizationResponseFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView filterBtn, @NonNull ProgressBar pb,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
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
    public static OrganizationResponseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganizationResponseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which is what bind
        // expects. A true attachToParent then adds that root to parent, so parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.organization_response_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganizationResponseFragmentBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step sets id, looks it up, and breaks on null. A view found under the id but
            // not an ImageView would fail with ClassCastException at this assignment instead of
            // reaching the break.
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

            return new OrganizationResponseFragmentBinding((RelativeLayout) rootView, filterBtn, pb,
                    recyclerView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
