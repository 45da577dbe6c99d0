/*
 * Empty BaseFragment subclass that declares no members of its own.
 */
package com.android.mcafee.identity.ui.fragments

import com.android.mcafee.ui.BaseFragment

class ChangePasswordHelpFragment : BaseFragment(){

}
