package com.zenrivio.safebrowsing.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.safebrowsing.ui.R
import com.zenrivio.safebrowsing.ui.viewmodel.SBOverViewVM
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Safe browsing overview (deep link SB_OVERVIEW_SCREEN): shows whether safe browsing is on and
 * switches it. Turning it on asks the view model to enable it (or opens the no-internet screen when
 * offline); turning it off asks for confirmation in [SafeBrowsingOffDialog].
 */
class SafeBrowsingOverViewFragment : BaseFragment() {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    private lateinit var mViewModel: SBOverViewVM

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(SBOverViewVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { OverviewScreen() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.sendScreenAnalytics(screenDetails = mViewModel.getSbStatusStateValue().value)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.registerBroadCast()
        mViewModel.emitSbStatus()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.unRegisterBroadCast()
    }

    private fun onSwitchChanged(turnOn: Boolean) {
        if (turnOn) {
            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                mViewModel.setSbInProgressState()
                mViewModel.enableSB()
            } else {
                findNavController().navigate(mViewModel.noInternetDeepLink())
            }
        } else {
            SafeBrowsingOffDialog().show(childFragmentManager, "SafeBrowsingOffDialog")
        }
    }

    @Composable
    private fun OverviewScreen() {
        val status = mViewModel.getSbStatusStateValue().value
        val scaffoldState = rememberScaffoldState()
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            mViewModel.setSnackBarState(scaffoldState.snackbarHostState, scope)
        }
        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { SnackbarHost(it) },
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(id = R.string.sb_safe_browsing)) },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().popBackStack() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(id = R.string.go_back))
                        }
                    }
                )
            }
        ) { padding ->
            Column(modifier = Modifier.padding(padding).padding(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(id = R.string.safe_browsing_description),
                        modifier = Modifier.weight(1f)
                    )
                    if (status == "inprogress") {
                        CircularProgressIndicator()
                    } else {
                        Switch(checked = status == "connected", onCheckedChange = { onSwitchChanged(it) })
                    }
                }
            }
        }
    }
}
