/*
 * Fragment on BaseFragment that adds no members or behaviour of its own.
 */
package com.android.mcafee.identity.ui.fragments

import com.android.mcafee.ui.BaseFragment

class DWSMoreHelpFragment : BaseFragment() {
}
