/*
 * Shows a bottom sheet of edit and remove options for one entry of a profile field, and opens the
 * matching editor or removal sheet. onCreate injects dependencies, gets an activity-scoped view
 * model and parses the string arguments fieldType, index and includeRemove. onViewCreated asks the
 * view model for the item list built from the field type and the remove flag. Taps come back
 * through pdcMoreOptionsItemClick, which packs the field type name and index into a bundle and
 * picks the destination from the item id and field type. Arguments must be supplied, because
 * mFieldType is only assigned from them and is read right afterwards.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PdcMoreOptionsListAdapter
import com.zenrivio.pdc.ui.databinding.FragmentMoreOptionsBottomSheetBinding
import com.zenrivio.pdc.ui.model.PDCMoreOptionsModel
import com.zenrivio.pdc.ui.model.ProfileFieldType
import com.zenrivio.pdc.ui.viewmodel.PDCMoreOptionsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PDCProfileDetailsMoreOptionsBottomSheet : BaseBottomSheetDialogFragment(),
    PdcMoreOptionsListAdapter.OnPDCMoreOptionsClickListener{
    private lateinit var mViewModel: PDCMoreOptionsViewModel
    private lateinit var mFieldType:ProfileFieldType
    /**
     * Position of the entry being acted on, or -1 when the argument is absent.
     */
    private var index = -1
    /**
     * This defaults to true, so the remove option is requested unless the argument turns it off.
     */
    private var includeRemove = true
    private lateinit var mBinding: FragmentMoreOptionsBottomSheetBinding
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    companion object{
        const val TAG = "pdcui.options"
    }

    /**
     * This reads mBinding, so it depends on onCreateView having run first.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(mBinding.pdcCancelImage,R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.pdcMoreOptions,R.dimen.dimen_10dp,R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.pdcCancelImage,R.dimen.dimen_10dp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is tied to the activity, so other fragments in that activity get the same
        // instance.
        mViewModel = ViewModelProvider(requireActivity(),
            mViewModelFactory).get(PDCMoreOptionsViewModel::class.java)
        arguments?.let {
            // A missing fieldType becomes the empty string before it is looked up, so the lookup
            // decides what an absent type maps to.
            val type = it.getString("fieldType")?:""
            mFieldType = ProfileFieldType.getFeatureType(type)
            // The index arrives as a string. A missing value parses to -1, and a non-numeric one
            // makes toInt throw NumberFormatException.
            index = (it.getString("index") ?: "-1").toInt()
            // toBoolean returns true only for "true", ignoring case, so any other value such as
            // "yes" or "1" turns the remove option off.
            includeRemove = (it.getString("includeRemove") ?: "true").toBoolean()
        }
        McLog.d(TAG,"Arg->type:${mFieldType},incRemove:${includeRemove},index:${index}")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMoreOptionsBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list depends on both mFieldType and includeRemove, so both must already be set by
        // onCreate.
        val itemsData = mViewModel.getPdcProfileDetailMoreOptionsItemsData(mFieldType,includeRemove)
        val pdcMoreOptionsListAdapter = PdcMoreOptionsListAdapter(itemsData,this,viewAdjustmentHandler)
        mBinding.pdcMoreOptions.layoutManager = LinearLayoutManager(activity)
        mBinding.pdcMoreOptions.setHasFixedSize(true)
        mBinding.pdcMoreOptions.adapter = pdcMoreOptionsListAdapter
    }

    /**
     * Item ids are compared with PdcDetailsMoreOptionsItemId values, and an id matching neither
     * EDIT nor REMOVE does nothing.
     */
    override fun pdcMoreOptionsItemClick(position: Int, item: PDCMoreOptionsModel) {
        McLog.d(TAG,"pdcMoreOptionsItemClick, position:${position}, itemId:${item.itemId}")
        // Both branches start from this bundle, and the REMOVE branch may replace it.
        var bundle: Bundle = bundleOf("fieldType" to mFieldType.name, "index" to index)
        when(item.itemId){
            // EDIT routes by field type to the matching editor destination, and each destination
            // gets the same bundle carrying the field name and the unchanged index.
            PDCMoreOptionsViewModel.PdcDetailsMoreOptionsItemId.EDIT.itemId->{
                when (mFieldType) {
                    ProfileFieldType.NAMES -> {
                        NavigationHelper.navigate(findNavController(),
                            R.id.action_pdcProfileDetailsMoreOptionsBottomSheet_to_pdcAddOrEditNameBottomSheet,R.id.pdcAddOrEditNameBottomSheet,bundle)
                    }
                    ProfileFieldType.DOB -> {
                        NavigationHelper.navigate(findNavController(),
                            R.id.action_pdcProfileDetailsMoreOptionsBottomSheet_to_pdcEditDOBBottomSheet,R.id.pdcEditDOBBottomSheet,bundle)
                    }
                    ProfileFieldType.LOCATIONS -> {
                        NavigationHelper.navigate(findNavController(),
                            R.id.action_pdcProfileDetailsMoreOptionsBottomSheet_to_pdcAddOrEditLocationFragment,R.id.pdcAddOrEditLocationFragment,bundle)
                    }
                    ProfileFieldType.EMAIL_ADDRESSES ->{
                        NavigationHelper.navigate(findNavController(),
                            R.id.action_pdcProfileDetailsMoreOptionsBottomSheet_to_pdcAddOrEditEmailBottomSheet,R.id.pdcAddOrEditEmailBottomSheet,bundle)
                    }
                    ProfileFieldType.PHONE_NUMBERS -> {
                        NavigationHelper.navigate(findNavController(),
                            R.id.action_pdcProfileDetailsMoreOptionsBottomSheet_to_pdcAddOrEditPhoneNumberBottomSheet,R.id.pdcAddOrEditPhoneNumberBottomSheet,bundle)
                    }
                    // ALL_INFO has no editor and only logs; any other unlisted type falls through
                    // silently.
                    ProfileFieldType.ALL_INFO ->{
                        McLog.d(TAG,"Wrong type")
                    }
                    else -> {}
                }
            }
            // REMOVE always ends at the removal sheet, whatever the field type; only the bundle
            // contents differ.
            PDCMoreOptionsViewModel.PdcDetailsMoreOptionsItemId.REMOVE.itemId->{
                when (mFieldType) {
                    ProfileFieldType.NAMES -> {
                        // Only NAMES shifts the index down by one: an index of 2 is sent as 1, and
                        // the default -1 becomes -2.
                        bundle = bundleOf("fieldType" to mFieldType.name, "index" to index - 1)
                    }
                    else -> {}
                }
                NavigationHelper.navigate(findNavController(),
                    R.id.action_pdcProfileDetailsMoreOptionsBottomSheet_to_pdcPDCRemoveItemBottomSheet,R.id.pdcPDCRemoveItemBottomSheet,bundle)
            }
        }
    }
}
