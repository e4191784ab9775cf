package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import galbedex.lib.R;
import galbedex.lib.ui.recommendapp.RecommendAppViewModel;

/**
 * Typed view access for recommend_app_fragment. viewModel drives the visibility of banner and
 * ivFirst.
 */
public abstract class RecommendAppFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final AppCompatImageView ivFirst;

    /**
     * Found by view id rather than binding tag, unlike banner and ivFirst.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Set through setViewModel so both LiveData observers are re-registered. Direct assignment
     * does not rebind.
     */
    @Bindable
    protected RecommendAppViewModel viewModel;

    protected RecommendAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, AppCompatImageView ivFirst, AppCompatImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.ivFirst = ivFirst;
        this.ivClose = ivClose;
    }

    @NonNull
    public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendAppFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only if the mapper resolves this layout to a RecommendAppFragmentBinding.
        return (RecommendAppFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_app_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (RecommendAppFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_app_fragment, null, false, component);
    }

    public static RecommendAppFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendAppFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Requires the layout/recommend_app_fragment_0 root tag. Without any tag it throws
        // RuntimeException, and with another tag IllegalArgumentException.
        return (RecommendAppFragmentBinding)bind(component, view, R.layout.recommend_app_fragment);
    }

    /**
     * Abstract because the Impl setter must also mark viewModel dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable RecommendAppViewModel viewModel);

    @Nullable
    public RecommendAppViewModel getViewModel() {
        return viewModel;
    }
}
