/*
 * Declares the typed binding for the mine_activity layout. It exposes a public final reference to
 * each view and a bindable MineViewModel slot, and leaves setViewModel to a concrete subclass. All
 * of the static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind, with
 * R.layout.mine_activity fixed. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.mine.MineViewModel;

/**
 * A subclass builds this object by finding the views in the inflated hierarchy and passing them,
 * in order, to the protected constructor.
 */
public abstract class MineActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton logoutButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView settingsImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView aboutImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final RoundTextView changeButton;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RoundTextView footerButton;

  @Bindable
  protected MineViewModel viewModel;

  /**
   * The subclass passes each view already cast to its declared type. _localFieldCount tells the
   * base class how many observable slots to track for this layout.
   */
  protected MineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton logoutButton, CoordinatorLayout coordinator, AppCompatImageView avatarImage,
      AppCompatImageView settingsImage, AppCompatImageView backImage,
      AppCompatImageView editImage, AppCompatImageView shareImage, AppCompatImageView aboutImage,
      AppCompatImageView helpImage, ConstraintLayout profileLayout, View divider,
      RecyclerView menuList, AppCompatImageView arrowImage, RoundTextView changeButton,
      AppCompatTextView nameText, AppCompatTextView idText, AppCompatImageView qrImage,
      View bottomDivider, RoundTextView footerButton) {
    // The base class must be set up first, before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.coordinator = coordinator;
    this.avatarImage = avatarImage;
    this.settingsImage = settingsImage;
    this.backImage = backImage;
    this.editImage = editImage;
    this.shareImage = shareImage;
    this.aboutImage = aboutImage;
    this.helpImage = helpImage;
    this.profileLayout = profileLayout;
    this.divider = divider;
    this.menuList = menuList;
    this.arrowImage = arrowImage;
    this.changeButton = changeButton;
    this.nameText = nameText;
    this.idText = idText;
    this.qrImage = qrImage;
    this.bottomDivider = bottomDivider;
    this.footerButton = footerButton;
  }

  /**
   * The concrete subclass stores the model, marks its bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    // Returns null until a model has been set.
    return viewModel;
  }

  @NonNull
  public static MineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent and with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used only to size the layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates R.layout.mine_activity and
    // returns the binding that is created for it.
    return ViewDataBinding.<MineActivityBinding>inflateInternal(inflater, R.layout.mine_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, using the given component.
    return ViewDataBinding.<MineActivityBinding>inflateInternal(inflater, R.layout.mine_activity, null, false, component);
  }

  public static MineActivityBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated from mine_activity, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call checks the view against R.layout.mine_activity. Its result is cast to
    // this type.
    return (MineActivityBinding)bind(component, view, R.layout.mine_activity);
  }
}
