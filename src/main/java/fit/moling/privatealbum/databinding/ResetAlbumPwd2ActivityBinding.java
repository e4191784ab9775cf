/*
 * Declares the views and the view-model slot of the data binding for the reset_album_pwd2_activity
 * layout, plus static factories that inflate that layout or bind a view already inflated from it.
 * ResetAlbumPwd2ActivityBindingImpl passes the views in through the constructor and implements
 * setViewModel, which stores into mViewModel; getViewModel returns that field. The overloads
 * without a component delegate to those that take DataBindingUtil.getDefaultComponent().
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
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd2ViewModel;

public abstract class ResetAlbumPwd2ActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton submitButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatEditText passwordAgainEdit;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundTextView passwordAgainBg;

  @NonNull
  public final RoundTextView passwordBg;

  @NonNull
  public final AppCompatImageView titleBg;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Last value written by ResetAlbumPwd2ActivityBindingImpl.setViewModel; null until one is set.
   */
  @Bindable
  protected ResetAlbumPwd2ViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass uses;
   * ResetAlbumPwd2ActivityBindingImpl passes 3.
   */
  protected ResetAlbumPwd2ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton submitButton, CoordinatorLayout coordinator,
      AppCompatEditText passwordEdit, AppCompatEditText passwordAgainEdit,
      AppCompatImageView ivBack, RoundTextView passwordAgainBg, RoundTextView passwordBg,
      AppCompatImageView titleBg, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.coordinator = coordinator;
    this.passwordEdit = passwordEdit;
    this.passwordAgainEdit = passwordAgainEdit;
    this.ivBack = ivBack;
    this.passwordAgainBg = passwordAgainBg;
    this.passwordBg = passwordBg;
    this.titleBg = titleBg;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ResetAlbumPwd2ViewModel viewModel);

  @Nullable
  public ResetAlbumPwd2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResetAlbumPwd2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetAlbumPwd2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast assumes the binding that inflateInternal creates for this layout id is of this
    // type.
    return (ResetAlbumPwd2ActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reset_album_pwd2_activity, null, false, component);
  }

  @NonNull
  public static ResetAlbumPwd2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetAlbumPwd2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ResetAlbumPwd2ActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reset_album_pwd2_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from reset_album_pwd2_activity, using the default component.
   */
  public static ResetAlbumPwd2ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetAlbumPwd2ActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ResetAlbumPwd2ActivityBinding)ViewDataBinding.bind(component, view, R.layout.reset_album_pwd2_activity);
  }
}
