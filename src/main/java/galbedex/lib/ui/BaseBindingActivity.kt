/*
 * Sets up binding and view model in onCreate, in order: content view, view model from the
 * activity's provider, lifecycle owner so LiveData in the layout updates, then the view model as
 * lifecycle observer.
 */
package galbedex.lib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * A screen whose content is the binding of getLayoutId(), with its view model of
 * getViewModelClass(), which follows the screen's lifecycle.
 */
abstract class BaseBindingActivity<VM : BaseViewModel, B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // The provider keeps the view model across configuration changes, so a rotated screen gets
        // the same instance.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
    }
}
