/*
 * Declares the typed view fields and factory methods for the create_ablum_step1_fragment layout,
 * with a bindable CreateAlbumStep1ViewModel slot. A concrete subclass implements setViewModel and
 * does the actual binding, and the view fields here are fixed once at construction. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and each
 * one fills a missing binding component with DataBindingUtil's default.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.create.CreateAlbumStep1ViewModel;

/**
 * Abstract holder for the step-one layout; the subclass computes and applies the bound values.
 */
public abstract class CreateAblumStep1FragmentBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton createButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundTextView nextButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Holds the model passed to the subclass's setViewModel; it is null until one is set.
   */
  @Bindable
  protected CreateAlbumStep1ViewModel mViewModel;

  /**
   * Receives the views the subclass located in the inflated layout; _localFieldCount is the number
   * of observable sources the subclass tracks.
   */
  protected CreateAblumStep1FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton createButton, CoordinatorLayout coordinator,
      AppCompatEditText nameInput, LinearLayout contentLayout, RoundTextView nextButton,
      AppCompatTextView titleText, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createButton = createButton;
    this.coordinator = coordinator;
    this.nameInput = nameInput;
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  /**
   * The subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CreateAlbumStep1ViewModel viewModel);

  @Nullable
  public CreateAlbumStep1ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateAblumStep1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, the same as the component overload with a null value.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateAblumStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAblumStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, and adds the result to root only when attachToRoot is true.
    return ViewDataBinding.<CreateAblumStep1FragmentBinding>inflateInternal(inflater, R.layout.create_ablum_step1_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreateAblumStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned binding is not attached anywhere.
    return ViewDataBinding.<CreateAblumStep1FragmentBinding>inflateInternal(inflater, R.layout.create_ablum_step1_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static CreateAblumStep1FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAblumStep1FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a create_ablum_step1_fragment layout.
    return (CreateAblumStep1FragmentBinding)bind(component, view, R.layout.create_ablum_step1_fragment);
  }
}
