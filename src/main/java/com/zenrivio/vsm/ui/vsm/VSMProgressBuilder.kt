/*
 * Tracks one overall progress value split into named, weighted segments that share maxLimit.
 * Segments are registered through the chainable addSegment, and each registration re-divides
 * maxLimit by weight and zeroes every segment's progress, so segments should all be added before
 * progress is reported. setProgress turns a fraction into a clamped share of one segment,
 * setCompleted fills a segment's whole share, and getProgress sums all segments.
 */
package com.zenrivio.vsm.ui.vsm

import com.zenrivio.android.debug.McLog

class VSMProgressBuilder(private val maxLimit: Int, private val mLogPostFix: String = "") {

    /**
     * Keyed by segment id; after each insert the allocated ranges add up to maxLimit, apart from
     * float rounding.
     */
    private val segments: MutableMap<String, Segment> = mutableMapOf()

    /**
     * allocatedRange stays fixed until the next insert, while currProgress is changed in place by
     * setProgress and setCompleted.
     */
    data class SegmentAllocation(val allocatedRange: Float, var currProgress: Float)

    data class Segment(val segmentId: String, val weight: Int, val segmentAllocation: SegmentAllocation)

    // Spreads maxLimit over all segments by weight; existing segments restart at zero progress.
    private fun insertSegment(segmentId: String, weight: Int) {
        // The fold starts from the new weight, so the total includes it; for example, maxLimit 100
        // with weights 1 and 3 gives ratio 25 and shares of 25 and 75.
        val totalRequiredWeight = segments
                .entries
                .fold(weight) { acc, (_, value) -> acc + value.weight }

        val segRatio = maxLimit.toFloat() / totalRequiredWeight
        val adjustedSegments = segments.mapValues { (k, v) ->
            Segment(
                    k,
                    v.weight,
                    SegmentAllocation(
                            v.weight * segRatio,
                            0f
                    )
            )
        }

        segments.clear()
        segments.putAll(adjustedSegments)
        segments[segmentId] = Segment(
                segmentId,
                weight,
                SegmentAllocation(
                        weight * segRatio,
                        0f))
    }

    private fun getLogTag(): String {
        return "VSMProgressBuilder" + mLogPostFix
    }

    fun addSegment(segmentId: String, weight: Int) : VSMProgressBuilder {
        // A duplicate id is ignored, so the first weight is kept and existing progress is not
        // reset.
        if(!hasSegment(segmentId)) {
            McLog.d(getLogTag(), "addSegment: $segmentId with weight:$weight")
            insertSegment(segmentId,weight)
        }
        return this
    }

    fun getMaxProgress(segmentId: String): Float {
        // An unknown id yields 0 rather than failing.
        return segments[segmentId]?.segmentAllocation?.allocatedRange ?: 0f
    }

    fun getProgress(): Float {
        var _progress: Float = 0F
        var segLog = ""
        segments.entries.forEach {
            _progress += it.value.segmentAllocation.currProgress
            segLog += it.key + " = ${it.value.segmentAllocation.currProgress},"
        }
        McLog.d(getLogTag(), "getProgress: segments: $segLog")
        McLog.d(getLogTag(), "getProgress: $_progress")
        return _progress
    }

    fun hasSegment(segmentId: String): Boolean {
        return segments.containsKey(segmentId)
    }

    fun setCompleted(segmentId: String) {
        // An unknown id does nothing.
        segments[segmentId]?.apply {
            McLog.i(getLogTag(), "setCompleted: completing for $segmentId")
            segmentAllocation.currProgress = segmentAllocation.allocatedRange
        } ?: return
    }

    fun setProgress(segmentId: String, currProgress: Float) {
        val segment =segments[segmentId]
        if(null == segment) {
            McLog.i(getLogTag(), "setProgress: $segmentId not present")
            return
        }

        val allocatedProgress = segment.segmentAllocation.allocatedRange
        McLog.d(getLogTag(), "setProgress: $segmentId with progress:$currProgress allocatedProgress:$allocatedProgress")
        // currProgress is a fraction of this segment's share; for example, 0.4 of a share of 25
        // gives 10.
        val newProgress = currProgress * allocatedProgress

        McLog.i(
                getLogTag(),
                "setProgress: ${
                when{
                    newProgress < segment.segmentAllocation.currProgress-> segment.segmentAllocation.currProgress
                    newProgress > allocatedProgress -> allocatedProgress
                    else -> newProgress
                }
                } is set for $segmentId"
        )

        // Progress never goes down and never passes the share: with a current value of 10 and a
        // share of 25, input 0.2 (5) keeps 10 and input 1.5 (37.5) stores 25.
        val validProgress = when{
              newProgress < segment.segmentAllocation.currProgress-> segment.segmentAllocation.currProgress
              newProgress > allocatedProgress -> allocatedProgress
              else -> newProgress
        }
        segment.segmentAllocation.currProgress = validProgress
    }

    companion object
}
