/*
 * Declares the privacy settings views for the generated subclass, which fills them once from the
 * mapped layout and ties the ads switch to the view model. mViewModel is written through
 * setViewModel, and getViewModel returns whatever was last set, or null before then.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.ui.mine.PrivacySettingsViewModel;

/**
 * View references from privacy_settings_activity: the title bar, the personal ads row with its
 * switch, and the container of the permission list.
 */
public abstract class PrivacySettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final TitleViewBinding titleView;
    @NonNull
    public final ConstraintLayout personalAdsItem;
    /**
     * Its checked state follows the view model's personalAdsEnabled value on each binding pass.
     */
    @NonNull
    public final SwitchCompat personalAdsSwitch;
    @NonNull
    public final FrameLayout container;

    /**
     * Bindable, so a new view model can be announced through notifyPropertyChanged.
     */
    @Bindable
    protected PrivacySettingsViewModel mViewModel;

    /**
     * PrivacySettingsActivityBindingImpl passes 1 for _localFieldCount: one observer slot, for the
     * personalAdsEnabled live data.
     */
    protected PrivacySettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleViewBinding titleView, ConstraintLayout personalAdsItem, SwitchCompat personalAdsSwitch,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.personalAdsItem = personalAdsItem;
        this.personalAdsSwitch = personalAdsSwitch;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable PrivacySettingsViewModel viewModel);

    @Nullable
    public PrivacySettingsViewModel getViewModel() {
        return mViewModel;
    }
}
