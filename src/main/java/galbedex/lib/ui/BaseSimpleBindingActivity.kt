/*
 * Sets the layout's binding as content in onCreate and makes this screen its lifecycle owner, so
 * LiveData bound in the layout updates; subclasses use binding only after super.onCreate.
 */
package galbedex.lib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A screen whose content is the binding of getLayoutId(), bound with the screen as lifecycle owner.
 */
abstract class BaseSimpleBindingActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }
}
