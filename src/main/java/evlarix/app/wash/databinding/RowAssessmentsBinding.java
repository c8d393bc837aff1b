/*
 * Binds the row_assessments layout, a RelativeLayout root with nine required TextViews. inflate
 * builds the tree and hands the root to bind. bind looks up each id in turn and builds the binding
 * through the private constructor only when all nine exist; otherwise it throws a
 * NullPointerException with the first absent id.
 */
package evlarix.app.wash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evlarix.app.wash.R;

public final class RowAssessmentsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView assessmentId;

    /**
     * createdDate and createdDateTV are distinct views with distinct ids, and the binding requires
     * both; the same holds for reporterL and reporterTV.
     */
    @NonNull
    public final TextView createdDate;

    @NonNull
    public final TextView createdDateTV;

    @NonNull
    public final TextView name;

    /**
     * offlineIcon is typed as a TextView. bind assigns it from a generic lookup, so the view in
     * the layout must be a TextView or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextView offlineIcon;

    @NonNull
    public final TextView priorityTV;

    @NonNull
    public final TextView reporterL;

    @NonNull
    public final TextView reporterTV;

    @NonNull
    public final TextView statusTv;

    private RowAssessmentsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView assessmentId, @NonNull TextView createdDate,
            @NonNull TextView createdDateTV, @NonNull TextView name,
            @NonNull TextView offlineIcon, @NonNull TextView priorityTV,
            @NonNull TextView reporterL, @NonNull TextView reporterTV, @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.assessmentId = assessmentId;
        this.createdDate = createdDate;
        this.createdDateTV = createdDateTV;
        this.name = name;
        this.offlineIcon = offlineIcon;
        this.priorityTV = priorityTV;
        this.reporterL = reporterL;
        this.reporterTV = reporterTV;
        this.statusTv = statusTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAssessmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a caller passes a parent and false, the inflater uses parent only to build the root's
     * layout params, and the caller stays responsible for adding the row. Passing true adds the
     * row at once through addView, which needs a non-null parent.
     */
    @NonNull
    public static RowAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_assessments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated row root in both cases, because the inflater was told not to
        // attach and so returns the root rather than parent.
        return bind(root);
    }

    @NonNull
    public static RowAssessmentsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Lookups follow the ASCII order of the ids. If name and statusTv were both missing, the
        // break at name sets the message, and statusTv is never searched.
        missingId: {
            id = R.id.assessmentId;
            TextView assessmentId = ViewBindings.findChildViewById(rootView, id);
            if (assessmentId == null) {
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

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.offlineIcon;
            TextView offlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (offlineIcon == null) {
                break missingId;
            }

            id = R.id.priorityTV;
            TextView priorityTV = ViewBindings.findChildViewById(rootView, id);
            if (priorityTV == null) {
                break missingId;
            }

            id = R.id.reporterL;
            TextView reporterL = ViewBindings.findChildViewById(rootView, id);
            if (reporterL == null) {
                break missingId;
            }

            id = R.id.reporterTV;
            TextView reporterTV = ViewBindings.findChildViewById(rootView, id);
            if (reporterTV == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            // Constructor arguments match the field order exactly. The cast of rootView to
            // RelativeLayout happens only here, after all nine lookups pass.
            return new RowAssessmentsBinding((RelativeLayout) rootView, assessmentId, createdDate,
                    createdDateTV, name, offlineIcon, priorityTV, reporterL, reporterTV, statusTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
