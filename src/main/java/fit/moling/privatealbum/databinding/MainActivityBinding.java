/*
 * Abstract base for the generated binding. It holds fifteen final view references, set once in the
 * constructor, plus the bindable view model that the concrete subclass assigns. The constructor
 * passes the observed-field count through to ViewDataBinding, and getViewModel returns whatever
 * was stored last.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fit.moling.privatealbum.ui.main.MainViewModel;

/**
 * View references from main_activity, the album screen. The Impl subclass binds MainViewModel to
 * them.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final AppCompatImageView ivCreate;
    @NonNull
    public final AppCompatImageView ivEmpty;
    @NonNull
    public final AppCompatImageView ivHead;
    @NonNull
    public final AppCompatImageView expand;
    @NonNull
    public final ConstraintLayout menu;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout top;
    @NonNull
    public final AppCompatTextView tvDelete;
    @NonNull
    public final AppCompatTextView tvExport;
    /**
     * A text view from the layout, not a credential value.
     */
    @NonNull
    public final AppCompatTextView password;
    @NonNull
    public final AppCompatTextView share;
    @NonNull
    public final AppCompatTextView shareFirst;
    @NonNull
    public final AppCompatTextView shareSecond;
    @NonNull
    public final AppCompatTextView tvShare;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinator, AppCompatImageView ivCreate, AppCompatImageView ivEmpty,
            AppCompatImageView ivHead, AppCompatImageView expand, ConstraintLayout menu,
            RecyclerView recyclerView, ConstraintLayout top, AppCompatTextView tvDelete,
            AppCompatTextView tvExport, AppCompatTextView password, AppCompatTextView share,
            AppCompatTextView shareFirst, AppCompatTextView shareSecond, AppCompatTextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.ivCreate = ivCreate;
        this.ivEmpty = ivEmpty;
        this.ivHead = ivHead;
        this.expand = expand;
        this.menu = menu;
        this.recyclerView = recyclerView;
        this.top = top;
        this.tvDelete = tvDelete;
        this.tvExport = tvExport;
        this.password = password;
        this.share = share;
        this.shareFirst = shareFirst;
        this.shareSecond = shareSecond;
        this.tvShare = tvShare;
    }

    /**
     * Abstract; the concrete binding decides how the model is stored and when it rebinds.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
