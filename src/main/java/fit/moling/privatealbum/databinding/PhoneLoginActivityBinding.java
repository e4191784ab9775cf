/*
 * Declares the data-binding contract for the phone_login_activity layout: final references to the
 * login button, coordinator, phone and password edit texts, logo, two background views and the
 * included title binding, plus a bindable PhoneLoginViewModel. The class is abstract; its inflate
 * and bind factories go through ViewDataBinding, which builds the concrete binding for this layout
 * id and fills these fields through the constructor. Setting the view model is left to the
 * subclass, which marks the binding dirty and requests a rebind.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.login.PhoneLoginViewModel;

public abstract class PhoneLoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton btnLogin;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final RoundTextView passwordBg;
    @NonNull
    public final RoundTextView phoneBg;
    @NonNull
    public final TitleViewBinding titleView;
    /**
     * The field is public and writable, but writing it directly skips the dirty flag and rebind
     * that setViewModel performs.
     */
    @Bindable
    public PhoneLoginViewModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the LiveData
     * and included bindings that the subclass tracks.
     */
    public PhoneLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundButton btnLogin, CoordinatorLayout coordinator, AppCompatEditText etPassword,
            AppCompatEditText etPhone, AppCompatImageView ivLogo, RoundTextView passwordBg,
            RoundTextView phoneBg, TitleViewBinding titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.coordinator = coordinator;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivLogo = ivLogo;
        this.passwordBg = passwordBg;
        this.phoneBg = phoneBg;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

    @Nullable
    public PhoneLoginViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a component use DataBindingUtil's default component, which stays
        // null unless one has been set globally.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent, and inflateInternal creates and returns the
        // binding registered for this layout id.
        return ViewDataBinding.<PhoneLoginActivityBinding>inflateInternal(inflater, R.layout.phone_login_activity, null, false, component);
    }

    @NonNull
    @Deprecated
    public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PhoneLoginActivityBinding>inflateInternal(inflater, R.layout.phone_login_activity, root, attachToRoot, component);
    }

    public static PhoneLoginActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding for the given layout id; the cast requires the
        // view to have been inflated from phone_login_activity.
        return (PhoneLoginActivityBinding)bind(component, view, R.layout.phone_login_activity);
    }
}
