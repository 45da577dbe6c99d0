package com.zenrivio.pdc.ui.fragment

import com.android.mcafee.ui.BaseFragment

/**
 * Base fragment of the PDC module.
 */
open class PDCBaseFragment : BaseFragment()
