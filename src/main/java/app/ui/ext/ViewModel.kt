/*
 * Gets ViewModels from an activity's or fragment's ViewModelProvider. Repeated calls for the same
 * class in the same owner return the cached instance.
 */
package app.ui.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> AppCompatActivity.viewModel(): T {
    // NewInstanceFactory needs T to have a public no-argument constructor.
    return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(T::class.java)
}

inline fun <reified T : ViewModel>Fragment.viewModel(): T {
    return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(T::class.java)
}

/**
 * block runs only when no T is cached yet. Its result is cast to the requested class unchecked.
 */
inline fun <reified T : ViewModel>AppCompatActivity.viewModelByFactory(crossinline block: () -> T): T {
    return ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            return block() as VM
        }
    }).get(T::class.java)
}

/**
 * Scoped to the host activity, so the fragments of one activity share a single instance.
 */
inline fun <reified T : ViewModel> Fragment.viewModelOfAct(): T {
    return ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(T::class.java)
}
