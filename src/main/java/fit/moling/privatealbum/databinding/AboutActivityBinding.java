/*
 * Declares the typed view fields and factory methods for the about_activity layout, with a
 * bindable AboutViewModel slot that a concrete subclass fills through setViewModel. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and each
 * one fills a missing binding component with DataBindingUtil's default.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.mine.AboutViewModel;

/**
 * Abstract holder for the layout's views; the subclass computes and applies the bound values.
 */
public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RoundTextView roundTextView;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Binding of the included title layout; its own values are set by the subclass.
   */
  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descText;

  /**
   * Set only through the subclass's setViewModel, which also schedules a rebind.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * The view arguments come from the views located in the inflated layout; _localFieldCount is the
   * number of observable sources the subclass tracks.
   */
  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, RoundTextView roundTextView, AppCompatImageView logo,
      TitleViewBinding titleView, AppCompatTextView nameText, AppCompatTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.roundTextView = roundTextView;
    this.logo = logo;
    this.titleView = titleView;
    this.nameText = nameText;
    this.descText = descText;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, the same as passing null to the component overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates about_activity into root, and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, null, false, component);
  }

  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an about_activity layout.
    return (AboutActivityBinding)bind(component, view, R.layout.about_activity);
  }
}
