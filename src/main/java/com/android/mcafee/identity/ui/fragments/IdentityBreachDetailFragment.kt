/*
 * Declares an empty fragment that adds nothing to BaseFragment.
 */
package com.android.mcafee.identity.ui.fragments

import com.android.mcafee.ui.BaseFragment

class IdentityBreachDetailFragment : BaseFragment() {

}
