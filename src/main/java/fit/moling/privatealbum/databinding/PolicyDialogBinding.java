/*
 * Binds the policy_dialog layout, a LinearLayout holding tvContent, tvNegative and tvPositive text
 * views. inflate creates the tree and passes it to bind, which finds the three children by id and
 * constructs the binding; when one is missing it throws, naming that view.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fit.moling.privatealbum.R;

public final class PolicyDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvNegative;

    @NonNull
    public final AppCompatTextView tvPositive;

    public PolicyDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive) {
        this.root = rootView;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params come only from its own
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Adding the view after inflation keeps the inflated root as the value passed to bind; a
        // true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.policy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids are checked in the order tvContent, tvNegative, tvPositive, and the first
            // one not found is the one the exception reports.
            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvNegative;
            AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here.
            return new PolicyDialogBinding((LinearLayout) rootView, tvContent, tvNegative, tvPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
