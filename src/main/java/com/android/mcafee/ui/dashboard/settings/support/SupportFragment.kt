/*
 * Support screen that connects its clear and monitor buttons to a SupportViewModel. In onCreate,
 * injection fills the factory before the view model is built, and onCreateView then uses that view
 * model. The clear button resets monitoring and the monitor button stops it. Log state is observed
 * for the lifetime of the view, without handling.
 */
package com.android.mcafee.ui.dashboard.settings.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.databinding.SupportFragmentBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.MaterialButton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SupportFragment : BaseFragment() {

    private lateinit var binding: SupportFragmentBinding
    private lateinit var viewModel: SupportViewModel
    private lateinit var clearButton: MaterialButton

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private fun handleMonitorClick() {
        // The monitor button only stops monitoring
        stopMonitoring()
    }

    private fun resetMonitoring() {
        viewModel.resetMonitoring()
    }

    private fun stopMonitoring() {
        viewModel.stopMonitoring()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the next call, because mViewModelFactory is lateinit and reading it
        // before injection throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this, mViewModelFactory).get(
                SupportViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = SupportFragmentBinding.inflate(inflater)
        clearButton = binding.clear
        binding.clear.setOnClickListener { resetMonitoring() }
        binding.monitor.setOnClickListener { handleMonitorClick() }
        // Log state changes are observed but not handled here
        viewModel.liveData.observe(viewLifecycleOwner) { _: LogState ->
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

}
