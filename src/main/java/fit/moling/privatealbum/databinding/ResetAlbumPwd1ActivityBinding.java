/*
 * Binds the reset_album_pwd1_activity layout: it exposes the layout's nine views as final fields
 * and holds the bindable ResetAlbumPwd1ViewModel. Instances come from the inflate and bind
 * factories, which pass the layout id to the ViewDataBinding base class. A subclass supplies the
 * views through the protected constructor and implements setViewModel.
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
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1ViewModel;

public abstract class ResetAlbumPwd1ActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton submitButton;

  @NonNull
  public final RoundTextView hintText;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RoundTextView actionText;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RoundTextView nextText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected ResetAlbumPwd1ViewModel viewModel;

  /**
   * Each view argument is stored once in a final field; _localFieldCount goes to the base class as
   * the number of observed local fields.
   */
  protected ResetAlbumPwd1ActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton submitButton, RoundTextView hintText,
      CoordinatorLayout coordinator, AppCompatEditText passwordEdit, AppCompatImageView logoImage,
      RoundTextView actionText, AppCompatImageView backImage, RoundTextView nextText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.hintText = hintText;
    this.coordinator = coordinator;
    this.passwordEdit = passwordEdit;
    this.logoImage = logoImage;
    this.actionText = actionText;
    this.backImage = backImage;
    this.nextText = nextText;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the subclass decides how a newly set model is stored and marked for rebinding.
   */
  public abstract void setViewModel(@Nullable ResetAlbumPwd1ViewModel viewModel);

  @Nullable
  public ResetAlbumPwd1ViewModel getViewModel() {
    return viewModel;
  }

  /**
   * No parent and the default binding component, by way of the two-argument overload.
   */
  @NonNull
  public static ResetAlbumPwd1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ResetAlbumPwd1ActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default binding component and defers to the four-argument form.
   */
  @NonNull
  public static ResetAlbumPwd1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ResetAlbumPwd1ActivityBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetAlbumPwd1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates reset_album_pwd1_activity under parent, attaching only when
    // attachToParent is true, and returns the binding for that layout.
    return ViewDataBinding.<ResetAlbumPwd1ActivityBinding>inflateInternal(inflater, R.layout.reset_album_pwd1_activity, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ResetAlbumPwd1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form with a null parent and attachToParent false, so the new root
    // stays detached.
    return ViewDataBinding.<ResetAlbumPwd1ActivityBinding>inflateInternal(inflater, R.layout.reset_album_pwd1_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from reset_album_pwd1_activity, using the default
   * component.
   */
  public static ResetAlbumPwd1ActivityBinding bind(@NonNull View view) {
    return ResetAlbumPwd1ActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetAlbumPwd1ActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this view by layout id; the cast relies on that
    // layout mapping to this class.
    return (ResetAlbumPwd1ActivityBinding)bind(component, view, R.layout.reset_album_pwd1_activity);
  }
}
