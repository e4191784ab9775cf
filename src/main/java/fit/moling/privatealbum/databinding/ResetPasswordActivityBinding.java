/*
 * Declares the typed binding for the reset-password screen's layout. It holds final references to
 * the phone, password and code inputs, their background views, the logo, a coordinator layout and
 * the included title binding, along with the bindable view model. Every inflate and bind factory
 * resolves to reset_password_activity. The plain factories pass the default binding component on
 * to the deprecated overloads that take a component. The concrete subclass looks up the views,
 * hands them to this constructor and implements setViewModel.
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

import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.login.ResetPasswordViewModel;

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {

  @NonNull
  public final RoundTextView codeContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RoundTextView passwordContainer;

  @NonNull
  public final RoundTextView phoneContainer;

  /**
   * Binding of the included title layout, so the title's own views are reached through it rather
   * than as direct fields of this class.
   */
  @NonNull
  public final TitleViewBinding titleView;

  /**
   * Protected so the subclass can read it while binding; change it through setViewModel, which
   * also marks the view-model expressions dirty and schedules a rebind.
   */
  @Bindable
  protected ResetPasswordViewModel viewModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers; each view argument is
   * taken from the subclass's lookup array.
   */
  protected ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView codeContainer, CoordinatorLayout coordinator, AppCompatEditText phoneEdit,
      AppCompatEditText passwordEdit, AppCompatEditText codeEdit, AppCompatImageView logoImage,
      RoundTextView passwordContainer, RoundTextView phoneContainer, TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeContainer = codeContainer;
    this.coordinator = coordinator;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.codeEdit = codeEdit;
    this.logoImage = logoImage;
    this.passwordContainer = passwordContainer;
    this.phoneContainer = phoneContainer;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates reset_password_activity and returns the binding created for it; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, null, false, component);
  }

  public static ResetPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view is the root of a
    // reset_password_activity layout.
    return (ResetPasswordActivityBinding)bind(component, view, R.layout.reset_password_activity);
  }
}
