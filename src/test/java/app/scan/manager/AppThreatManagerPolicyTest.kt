package app.scan.manager

import android.app.Application
import app.threat.IgnoreFileAction
import com.zenrivio.dsf.common.ActionType
import com.zenrivio.dsf.common.ContentType
import com.zenrivio.dsf.threat.ThreatManager
import com.zenrivio.dsf.threat.actions.DeleteAppAction
import com.zenrivio.dsf.threat.actions.DeleteFileAction
import org.junit.Assert.assertTrue
import virusscan.ThreatRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThreatManagerPolicyTest {

    @Test
    fun startingTheThreatManagerLoadsAnActionForEachPolicyAndContentType() {
        AppThreatManager.getInstance(RuntimeEnvironment.getApplication())
        val factory = ThreatManager.getInstance().actionFactory
        val app = ContentType.APP.typeString
        val file = ContentType.FILE.typeString
        assertTrue(factory.getAction(ActionType.Delete.typeString, app) is DeleteAppAction)
        assertTrue(factory.getAction(ActionType.Delete.typeString, file) is DeleteFileAction)
        assertTrue(factory.getAction(ActionType.Trust.typeString, file) is IgnoreFileAction)
    }

    @Test
    fun addingAnActionResultRegistersItsActionWithTheFactory() {
        val context = RuntimeEnvironment.getApplication()
        val action = DeleteFileAction(context)
        AppThreatManager.getInstance(context).addActionResult(ThreatRegistry.ActionResult(action, 100))
        val actions = ThreatManager.getInstance().actionFactory
            .getActions(ActionType.Delete.typeString, ContentType.FILE.typeString)
        assertTrue(actions.contains(action))
    }
}
