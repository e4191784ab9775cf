/*
 * Declares the view handles and the bound view model for the entrance_activity layout, plus static
 * factories that all end in ViewDataBinding.inflateInternal or bind with that layout id.
 * Subclasses fill the final view fields through the protected constructor and implement
 * setViewModel. getViewModel returns whatever that setter last stored, or null before it runs.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.github.widget.viewpager.TouchableViewPager;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.entrance.EntranceViewModel;

public abstract class EntranceActivityBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout recommendAppContainer;

  @NonNull
  public final AppCompatImageView titleBg;

  @NonNull
  public final AppCompatTextView tvForget;

  @NonNull
  public final RoundButton btnEnter;

  @NonNull
  public final AppCompatTextView tvPasswordTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TouchableViewPager viewPager;

  @Bindable
  protected EntranceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the remaining
   * arguments are the views already located by mapBindings.
   */
  protected EntranceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, AppCompatEditText passwordInput, AppCompatImageView ivBack,
      FrameLayout recommendAppContainer, AppCompatImageView titleBg, AppCompatTextView tvForget,
      RoundButton btnEnter, AppCompatTextView tvPasswordTip, AppCompatTextView tvTitle,
      TouchableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.passwordInput = passwordInput;
    this.ivBack = ivBack;
    this.recommendAppContainer = recommendAppContainer;
    this.titleBg = titleBg;
    this.tvForget = tvForget;
    this.btnEnter = btnEnter;
    this.tvPasswordTip = tvPasswordTip;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The implementation in this package stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable EntranceViewModel viewModel);

  @Nullable
  public EntranceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EntranceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, routed through the component overload with no parent
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EntranceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntranceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates entrance_activity and returns its binding; with attachToRoot true the inflated view
    // is also added to root.
    return ViewDataBinding.<EntranceActivityBinding>inflateInternal(inflater, R.layout.entrance_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EntranceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached.
    return ViewDataBinding.<EntranceActivityBinding>inflateInternal(inflater, R.layout.entrance_activity, null, false, component);
  }

  public static EntranceActivityBinding bind(@NonNull View view) {
    // For a view already inflated from entrance_activity; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EntranceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for view was made for entrance_activity.
    return (EntranceActivityBinding)bind(component, view, R.layout.entrance_activity);
  }
}
