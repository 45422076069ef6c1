/*
 * A fragment that inflates the empty_fragment layout and sets up no views of its own.
 */
package com.branelor.app.z_base

import app.binding.BaseLayoutBinding
import app.handlers.BaseFragment
import com.branelor.southeastky.R

class EmptyFragment : BaseFragment<BaseLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.empty_fragment
    }
    override fun initViews() {
    }
}
