/*
 * Abstract binding for the password login layout. It keeps final references to the layout's views:
 * the login button, two text inputs, the forgot and register links, the logo, two text views and
 * the included title binding. It also holds the bindable LoginPasswordViewModel. All static
 * inflate and bind factories end in ViewDataBinding's inflateInternal or bind with
 * R.layout.login_password_activity, which returns the concrete subclass that implements
 * setViewModel.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.login.LoginPasswordViewModel;

public abstract class LoginPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton loginButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatEditText confirmInput;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final RoundTextView forgotTextView;

  @NonNull
  public final RoundTextView registerTextView;

  /**
   * The included title is held as its own binding, so its variables are set on that binding rather
   * than on a view.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tipView;

  @NonNull
  public final AppCompatTextView hintView;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel simply returns it.
   */
  @Bindable
  protected LoginPasswordViewModel viewModel;

  /**
   * The constructor only stores the views it is handed. _localFieldCount goes to the base class,
   * which sizes its table of observable slots from it.
   */
  protected LoginPasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton loginButton, CoordinatorLayout coordinator,
      AppCompatEditText passwordInput, AppCompatEditText confirmInput, AppCompatImageView logoView,
      RoundTextView forgotTextView, RoundTextView registerTextView, TitleViewBinding titleView,
      AppCompatTextView tipView, AppCompatTextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.coordinator = coordinator;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.logoView = logoView;
    this.forgotTextView = forgotTextView;
    this.registerTextView = registerTextView;
    this.titleView = titleView;
    this.tipView = tipView;
    this.hintView = hintView;
  }

  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attach, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned in both
    // cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // These deprecated overloads let a caller pass an explicit binding component instead of the
    // default one.
    return ViewDataBinding.<LoginPasswordActivityBinding>inflateInternal(inflater, R.layout.login_password_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginPasswordActivityBinding>inflateInternal(inflater, R.layout.login_password_activity, null, false, component);
  }

  public static LoginPasswordActivityBinding bind(@NonNull View view) {
    // Expects a view tree already inflated from login_password_activity and returns the binding
    // for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginPasswordActivityBinding)bind(component, view, R.layout.login_password_activity);
  }
}
