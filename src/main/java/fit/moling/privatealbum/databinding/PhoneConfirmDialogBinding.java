/*
 * Binds the phone_confirm_dialog layout: a LinearLayout root holding a Space, the tvPhone text
 * view, and two RoundTextView views for the negative and positive choices. Both inflate overloads
 * end in bind, which finds every child by id. It builds the binding only if all four are found,
 * and otherwise throws, naming the first missing id.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;

public final class PhoneConfirmDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Space space;

    @NonNull
    public final RoundTextView tvNegative;

    @NonNull
    public final AppCompatTextView tvPhone;

    @NonNull
    public final RoundTextView tvPositive;

    public PhoneConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull Space space,
                                      @NonNull RoundTextView tvNegative, @NonNull AppCompatTextView tvPhone,
                                      @NonNull RoundTextView tvPositive) {
        this.root = rootView;
        this.space = space;
        this.tvNegative = tvNegative;
        this.tvPhone = tvPhone;
        this.tvPositive = tvPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoneConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached, and no container supplies its layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching by hand after inflating keeps the inflated root as the value passed to bind,
        // rather than the parent.
        View root = inflater.inflate(R.layout.phone_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order space, tvNegative, tvPhone, tvPositive, and id is updated
            // before each one, so an early exit from the block names the view that was not found.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvNegative;
            // findChildViewById takes its return type from this variable, so a view with this id
            // that is not a RoundTextView fails here with a ClassCastException instead of being
            // reported as missing.
            RoundTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            RoundTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            return new PhoneConfirmDialogBinding((LinearLayout) rootView, space, tvNegative, tvPhone,
                    tvPositive);
        }
        // The resource name goes into the message instead of the raw integer, so the missing view
        // can be identified from the stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
