package com.zenrivio.pdc.ui.adapter

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCSettingModel
import com.zenrivio.pdc.ui.model.ProfileFieldType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PDCSettingsAdapterTest {

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
    }

    /** The settings list shows one row per field it is given, also when a later list is shorter. */
    @Test
    fun aShorterListShowsItsOwnRows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = PDCSettingsAdapter(object : PDCSettingsAdapter.OnPDCSettingItemListener {
            override fun pdcSettingItemClick(item: PDCSettingModel) {}
        }, null)
        list.setHasFixedSize(true)
        list.adapter = adapter
        adapter.setPDCSettingsListItems(listOf(ProfileFieldType.NAMES, ProfileFieldType.DOB, ProfileFieldType.EMAIL_ADDRESSES)
            .map { PDCSettingModel(it, null, R.string.pdc_field_names) })
        shadowOf(activity.mainLooper).idle()
        layOut(list)

        adapter.setPDCSettingsListItems(listOf(PDCSettingModel(ProfileFieldType.NAMES, null, R.string.pdc_field_names)))
        shadowOf(activity.mainLooper).idle()
        layOut(list)

        assertEquals(1, list.childCount)
    }
}
