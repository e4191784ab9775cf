/*
 * Declares the typed binding for one row of the sort popup, the sort_popup_item layout, exposing
 * its single text view and a bindable SortPopupHelper.SortOption. Every inflate and bind overload
 * resolves to sort_popup_item. The plain overloads pass the default binding component on to the
 * deprecated overloads that take a component. A concrete subclass implements setItem and supplies
 * the looked-up view through the constructor.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.main.SortPopupHelper;

public abstract class SortPopupItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Null until setItem runs; getItem returns the value as last set.
   */
  @Bindable
  protected SortPopupHelper.SortOption item;

  protected SortPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    // _localFieldCount tells the base class how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable SortPopupHelper.SortOption item);

  @Nullable
  public SortPopupHelper.SortOption getItem() {
    return item;
  }

  @NonNull
  public static SortPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is returned
    // unattached.
    return ViewDataBinding.<SortPopupItemBinding>inflateInternal(inflater, R.layout.sort_popup_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SortPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SortPopupItemBinding>inflateInternal(inflater, R.layout.sort_popup_item, null, false, component);
  }

  public static SortPopupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortPopupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a sort_popup_item layout.
    return (SortPopupItemBinding)bind(component, view, R.layout.sort_popup_item);
  }
}
