package com.zenrivio.pdc.ui.fragment

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

/**
 * Lays out the screen contents inside a constraint layout.
 */
class ShowContentsLayoutContent(
    private val resources: Resources,
    private val screenName: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Measurer, scope and flag are remembered so the same instances survive recomposition; the
        // measure policy and the content both depend on sharing them.
        val measurer = remember { Measurer() }
        val scope = remember { ConstraintLayoutScope() }
        val state = remember { mutableStateOf(false) }
        // The policy and the content function come from one call and must both be used, since they
        // share the scope, state flag and measurer.
        val (policy, function) = rememberConstraintLayoutMeasurePolicy(
            257,
            scope,
            state,
            measurer
        )
        // MultiMeasureLayout lets the constraint solver measure a child more than once.
        MultiMeasureLayout(
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = ConstraintLayoutSemantics(measurer)
            ),
            content = ShowContentsConstraintContent(
                scope,
                0,
                function,
                resources,
                screenName
            ),
            measurePolicy = policy
        )
    }
}
