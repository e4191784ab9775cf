/*
 * Base binding for the image_item layout: it holds the RoundImageView and Space found in that
 * layout plus two bindable variables, the ImageItemModel item and a Boolean selected flag.
 * Subclasses implement setItem and setSelected, and the getters return whatever those setters last
 * stored, or null before. Every inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.image_item.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.widget.RoundImageView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.main.ImageItemModel;

public abstract class ImageItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final Space space;

  @Bindable
  protected ImageItemModel mItem;

  /**
   * Boxed Boolean, so it stays null until setSelected stores a value.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * _localFieldCount is the subclass's number of observable slots; imageView and space come from
   * its mapped view array.
   */
  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView imageView, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.space = space;
  }

  public abstract void setItem(@Nullable ImageItemModel item);

  @Nullable
  public ImageItemModel getItem() {
    return mItem;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates image_item and returns its binding; with attachToRoot true the view is also added
    // to root.
    return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, R.layout.image_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, R.layout.image_item, null, false, component);
  }

  public static ImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to image_item.
    return (ImageItemBinding)bind(component, view, R.layout.image_item);
  }
}
