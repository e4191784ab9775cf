/*
 * Gathers the reset password screen's views as non-null final references for the generated
 * subclass, which fills them once through the constructor in parameter order. Callers read these
 * fields instead of looking views up by id. The view model lives in mViewModel: setViewModel is
 * left to the subclass, and getViewModel returns the latest one, or null until one is set.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.ui.entrance.ResetAlbumPwdViewModel;

/**
 * View references from reset_album_pwd_activity: resetting an album's password by its name. The
 * Impl subclass binds ResetAlbumPwdViewModel to them.
 */
public abstract class ResetAlbumPwdActivityBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton btnConfirm;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * The three AppCompatEditText fields hold the text the user types.
     */
    @NonNull
    public final AppCompatEditText etAlbumName;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final AppCompatEditText etPasswordAgain;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final RoundTextView nameBg;
    @NonNull
    public final RoundTextView passwordAgainBg;
    @NonNull
    public final RoundTextView passwordBg;
    @NonNull
    public final AppCompatImageView titleBg;
    @NonNull
    public final AppCompatTextView tvSelectAlbum;
    @NonNull
    public final AppCompatTextView resetButton;

    /**
     * Bindable, so setting a new view model can be announced with notifyPropertyChanged and any
     * expression that reads it can be evaluated again.
     */
    @Bindable
    protected ResetAlbumPwdViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it.
     * Every view argument is stored as passed and must not be null.
     */
    protected ResetAlbumPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundButton btnConfirm, CoordinatorLayout coordinator, AppCompatEditText etAlbumName,
            AppCompatEditText etPassword, AppCompatEditText etPasswordAgain, AppCompatImageView ivBack,
            RoundTextView nameBg, RoundTextView passwordAgainBg, RoundTextView passwordBg,
            AppCompatImageView titleBg, AppCompatTextView tvSelectAlbum, AppCompatTextView resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.coordinator = coordinator;
        this.etAlbumName = etAlbumName;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.ivBack = ivBack;
        this.nameBg = nameBg;
        this.passwordAgainBg = passwordAgainBg;
        this.passwordBg = passwordBg;
        this.titleBg = titleBg;
        this.tvSelectAlbum = tvSelectAlbum;
        this.resetButton = resetButton;
    }

    public abstract void setViewModel(@Nullable ResetAlbumPwdViewModel viewModel);

    @Nullable
    public ResetAlbumPwdViewModel getViewModel() {
        return mViewModel;
    }
}
