/*
 * Declares the view handles and the view-model holder for the create-album step-two layout, plus
 * static factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.create_ablum_step2_fragment, and every bind
 * overload ends in the inherited bind lookup for the same layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so the concrete
 * subclass stores the model and schedules the rebind.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.widget.textview.RoundButton;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.create.CreateAlbumStep2ViewModel;

public abstract class CreateAblumStep2FragmentBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned as-is by getViewModel; it may be null
     * until a model is set.
     */
    @Bindable
    protected CreateAlbumStep2ViewModel mViewModel;

    @NonNull
    public final RoundButton nextButton;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPasswordTip;

    /**
     * The view references are final and assigned once from the mapped views. _localFieldCount is
     * the number of LiveData slots the subclass observes.
     */
    protected CreateAblumStep2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundButton nextButton
        , CoordinatorLayout coordinator
        , androidx.appcompat.widget.AppCompatEditText nameEditText
        , androidx.appcompat.widget.AppCompatTextView tvPasswordTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.coordinator = coordinator;
        this.nameEditText = nameEditText;
        this.tvPasswordTip = tvPasswordTip;
    }

    public abstract void setViewModel(@Nullable fit.moling.privatealbum.ui.create.CreateAlbumStep2ViewModel viewModel);

    @Nullable
    public fit.moling.privatealbum.ui.create.CreateAlbumStep2ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CreateAblumStep2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which passes no parent and false, so the inflated
        // root comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateAblumStep2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateAblumStep2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<CreateAblumStep2FragmentBinding>inflateInternal(inflater, R.layout.create_ablum_step2_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CreateAblumStep2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CreateAblumStep2FragmentBinding>inflateInternal(inflater, R.layout.create_ablum_step2_fragment, null, false, component);
    }

    public static CreateAblumStep2FragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateAblumStep2FragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a create_ablum_step2_fragment layout, because the result is
        // cast to this binding type.
        return (CreateAblumStep2FragmentBinding)bind(component, view, R.layout.create_ablum_step2_fragment);
    }
}
