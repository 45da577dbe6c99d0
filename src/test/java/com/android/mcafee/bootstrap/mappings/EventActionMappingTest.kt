package com.android.mcafee.bootstrap.mappings

import android.app.Application
import com.android.mcafee.common.event.OnBoardingMoveToNextScreenEvent
import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.eventsbus.EventsManager
import com.android.mcafee.fw.eventbus.config.EventToActionConfiguration
import com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenAction
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventActionMappingTest {

    @Test
    fun onBoardingMoveToNextScreenEventRunsItsNavigationAction() {
        val app = RuntimeEnvironment.getApplication()
        val retriever = MappingFileRetriever(app)
        val primary = File(app.filesDir, "mapping_primary")
        app.resources.openRawResource(retriever.primaryMappingResId).use { primary.writeBytes(it.readBytes()) }
        val modules = ModulesMappingFileLoader(app, retriever.modulesMappingFileResIds)
            .loadModuleMappingFiles(File(app.filesDir, "override"))

        val configuration = EventToActionConfiguration.getInstance()
        assertTrue(configuration.initialize(EventsManager.MappingConfig(primary.path, app.packageName, modules)))

        val actions = configuration.getActionsForEvent(OnBoardingMoveToNextScreenEvent("splash"), AndroidContext(app))
        assertEquals(listOf(OnBoardingMoveToNextScreenAction::class), actions.map { it::class })
    }
}
