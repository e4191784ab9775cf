package galbedex.lib.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * A view model that follows its screen's lifecycle (onCreate, onResume, onDestroy ...): the screen
 * adds it as an observer.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver
