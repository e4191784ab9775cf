/*
 * Binds the register_activity layout: it holds final references to the layout's eight views, one
 * of them the included title bar binding, plus the bindable RegisterByPasswordViewModel. Callers
 * get an instance from the inflate or bind factories, which pass the layout id to the
 * ViewDataBinding base class. The concrete RegisterActivityBindingImpl supplies the views through
 * the protected constructor and implements setViewModel.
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

import com.github.pelrivio.login.RegisterByPasswordViewModel;
import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;

public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton registerButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RoundTextView passwordBackground;

  @NonNull
  public final RoundTextView phoneBackground;

  @NonNull
  public final TitleViewBinding titleView;

  /**
   * Read by the subclass when it binds; stays null until setViewModel is called, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected RegisterByPasswordViewModel viewModel;

  /**
   * Each view argument arrives already looked up and is stored once in a final field;
   * _localFieldCount tells the base class how many observed local fields the subclass tracks.
   */
  protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton registerButton, CoordinatorLayout coordinator, AppCompatEditText passwordEdit,
      AppCompatEditText phoneEdit, AppCompatImageView logoImage, RoundTextView passwordBackground,
      RoundTextView phoneBackground, TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerButton = registerButton;
    this.coordinator = coordinator;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.logoImage = logoImage;
    this.passwordBackground = passwordBackground;
    this.phoneBackground = phoneBackground;
    this.titleView = titleView;
  }

  /**
   * Abstract so the subclass can store the model, mark it dirty and schedule a rebind in one step.
   */
  public abstract void setViewModel(@Nullable RegisterByPasswordViewModel viewModel);

  @Nullable
  public RegisterByPasswordViewModel getViewModel() {
    return viewModel;
  }

  /**
   * No parent and the default binding component, by way of the two-argument overload.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return RegisterActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default binding component and defers to the four-argument form.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return RegisterActivityBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates register_activity under parent, attaching only when attachToParent
    // is true, and returns the binding for that layout.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form with a null parent and attachToParent false, so the new root
    // is not attached anywhere.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from register_activity, using the default component.
   */
  public static RegisterActivityBinding bind(@NonNull View view) {
    return RegisterActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this view against the register_activity layout id;
    // the cast relies on that layout mapping to this class.
    return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
  }
}
