/*
 * Same binding-based view setup over ViewFragmentBase: createView calls createBinding, stores the
 * result in binding and returns its root.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingViewFragmentBase<VB : ViewBinding> : ViewFragmentBase() {

    /**
     * Reading this before createView runs throws.
     */
    lateinit var binding: VB

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = createBinding(inflater, container)
        binding = view
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
}
