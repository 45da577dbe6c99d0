package com.zenrivio.vsm.ui.adapter

import android.view.View
import android.widget.FrameLayout
import com.zenrivio.vsm.ui.model.LearnMoreModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LearnMoreListAdapterTest {

    /** A row expanded by a tap, recycled for a collapsed item, shows that item collapsed. */
    @Test
    fun recycledRowShowsItsOwnItemCollapsed() {
        val items = arrayListOf(LearnMoreModel("First", "First text"), LearnMoreModel("Second", "Second text"))
        val adapter = LearnMoreListAdapter(items, null)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.llItemContainer.performClick()
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.tvItemDesc.visibility)
    }
}
