/*
 * Walks the user to the system app-details screen to grant location permission, then returns to
 * the scan flow once it is granted. onCreateView builds the instructions from HTML string
 * resources and wires the settings button. That button sets awaitingSettingsReturn and launches
 * settings. When the fragment resumes with the flag set and the permission granted, it navigates
 * to the main scan screen with isLocationAllowed set to true. If the permission is still missing,
 * the flag stays set, so every later resume checks again.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.onboarding.scan.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LocationPermissionSettingsFragment : BaseFragment() {

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Set only by openAppSettings and cleared once the permission is found granted; it lets
     * onResume tell a return from settings apart from a normal display.
     */
    private var awaitingSettingsReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting in onCreate makes mPermissionUtils available before the first onResume reads
        // it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.location_permission_settings, container, false)
        val tvDesc: TextView = view.findViewById(R.id.tv_desc)
        val howToListItem1: TextView = view.findViewById(R.id.howToListItem1)
        val howToListItem2: TextView = view.findViewById(R.id.howToListItem2)
        val howToListItem3: TextView = view.findViewById(R.id.howToListItem3)

        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.contentDescription = getString(R.string.go_back)

        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // These strings contain HTML markup, which is rendered into styled text instead of being
        // shown as raw tags.
        tvDesc.text = parseHtml(getString(R.string.location_content_one_android_11_child))
        howToListItem1.text = parseHtml(getString(R.string.location_how_to_desc1))
        howToListItem2.text = parseHtml(getString(R.string.location_how_to_desc2))
        howToListItem3.text = parseHtml(getString(R.string.location_how_to_desc3))

        val btnGoSettings: MaterialButton = view.findViewById(R.id.go_to_setting_btn)
        btnGoSettings.setOnClickListener { openAppSettings() }

        return view
    }

    /**
     * Legacy mode separates block-level elements such as paragraphs with blank lines.
     */
    private fun parseHtml(shortInfo: String) : Spanned =
        HtmlCompat.fromHtml(shortInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tv_title)
    }


    override fun onResume() {
        super.onResume()
        // If the user returns without granting the permission, nothing happens and the flag stays
        // true.
        if (awaitingSettingsReturn) {
            if (mPermissionUtils.isLocationPermissionEnabled()) {
                val bundle = Bundle().apply {
                    putBoolean("isLocationAllowed", true)
                }
                // The flag is cleared before navigating so that coming back to this fragment does
                // not trigger the navigation again.
                awaitingSettingsReturn = false
                findNavController().navigate(R.id.action_move_to_MainScanFragment, bundle)
            }
        } else {
            awaitingSettingsReturn = false
        }
    }
    private fun openAppSettings() {
        awaitingSettingsReturn = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package URI built from this app's own package name opens its own details page in
            // settings.
            data = Uri.fromParts("package", requireContext().packageName, null)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        startActivity(intent)
    }
}
