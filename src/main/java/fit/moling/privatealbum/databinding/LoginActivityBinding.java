/*
 * Abstract binding for the login screen layout. It holds final references to the screen's views,
 * the included title binding and the bindable LoginViewModel, and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.login_activity, which yields the concrete subclass that implements setViewModel.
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

import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.login.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView codeButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final RoundTextView loginButton;

  /**
   * The included title layout is held as its own binding object, so its variables are set on that
   * binding rather than on a view.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView tipView;

  /**
   * Protected so the generated subclass can assign it. getViewModel returns whatever setViewModel
   * last stored, and null before that.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * The constructor only stores the views it is handed. _localFieldCount goes to the base class,
   * which sizes its table of observable slots from it.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView codeButton, CoordinatorLayout coordinator, AppCompatEditText phoneInput,
      AppCompatEditText codeInput, AppCompatImageView logoView, RoundTextView loginButton,
      TitleViewBinding titleView, AppCompatTextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeButton = codeButton;
    this.coordinator = coordinator;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.logoView = logoView;
    this.loginButton = loginButton;
    this.titleView = titleView;
    this.tipView = tipView;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. This form inflates with no parent and does not attach
    // the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the data binding mapper pick the implementation class for this layout;
    // the result is returned as this type.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    // Expects a view tree already inflated from login_activity and returns the binding for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
