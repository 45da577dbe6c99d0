/*
 * Draws a vertical A–Z index next to a RecyclerView, highlights the letter for the current
 * section, and scrolls the list when the index is touched. setListView connects the view to the
 * list and its SectionIndexer and registers a scroll listener that calls onScroll, so
 * currentSection follows the first visible item. When the view is too short for all 26 letters,
 * calcHideArea picks up to two index ranges, one before and one after the current letter. onDraw
 * draws each range as a single dot, and getSectionIndex skips letters the same way, so touch slots
 * line up with drawn slots. currentSection holds a character code, so section values to and from
 * the indexer are matched against letter codes.
 */
package com.android.mcafee.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.SectionIndexer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.mcafee.framework.R

import java.util.Date

/**
 * 快速滚动条控件
 */
@StabilityInferred(parameters = 0)
class AlphaIndexerScrollBar : View {
    /**
     * Assigned in setListView; setNewSection and the scroll listener dereference it with !!, so
     * setListView must run before any touch or scroll.
     */
    private var recyclerView: RecyclerView? = null
    private var sectionIndexer: SectionIndexer? = null
    /**
     * Character code of the highlighted letter. It starts at 0, which matches no letter, so
     * getCurrentSectionIndex returns -1 until a scroll or touch sets it.
     */
    private var currentSection = 0
    /**
     * onScroll acts only when the new first visible position differs from this one.
     */
    private var firstVisiblePosition = 0
    /**
     * Time in milliseconds of the last scroll request made during a drag, used to allow at most
     * one request per 500 ms.
     */
    private var lastSectionTime: Long = 0
    private lateinit var mCharacterList: CharArray

    /**
     * Height of one letter slot in pixels. calcHideArea enlarges it to height / 26 when every
     * letter fits; for example, a height of 780 gives 30.
     */
    private var itemHeight = HEIGHT_INDEXCHAR

    // Index ranges collapsed into a single dot before and after the current section
    private var firstRangeStart = -1
    /**
     * calcHideArea, getSectionIndex and onDraw share this encoding. A start of -1 hides nothing on
     * that side. A start with an end of -1 hides every letter on that side. Otherwise the letter
     * at start is drawn as a dot and start+1..end are skipped.
     */
    private var firstRangeEnd = -1
    private var secondRangeStart = -1
    private var secondRangeEnd = -1

    /**
     * Cleared while a finger is down so that scroll callbacks caused by the list's own smooth
     * scroll do not move the highlight away from the touched letter.
     */
    private var scrollSyncEnabled = true
    /**
     * Replaced by the list's context in setListView. onDraw reads theme colours through it and
     * falls back to the constant colour when it is null.
     */
    private var context: Context? = null

    constructor(context: Context?) : super(context) {
        this.context = context
        this.initCharacterList()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        this.initCharacterList()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.context = context
        this.initCharacterList()
    }

    /**
     * Every constructor calls this before anything else uses the array. Its 26 entries set the
     * range of every section index used in this class.
     */
    private fun initCharacterList() {
        this.mCharacterList = charArrayOf(
            'A',
            'B',
            'C',
            'D',
            'E',
            'F',
            'G',
            'H',
            'I',
            'J',
            'K',
            'L',
            'M',
            'N',
            'O',
            'P',
            'Q',
            'R',
            'S',
            'T',
            'U',
            'V',
            'W',
            'X',
            'Y',
            'Z'
        )
    }

    /**
     * Chooses which letters collapse into dots for the current height and highlight. It does
     * nothing at height 0, so onLayout calls it again once the size is known.
     */
    fun calcHideArea() {
        val height: Int = this.getHeight()
        if (height == 0) {
            return
        }
        // Floor division. For example, a height of 400 with 20-pixel slots gives 20 slots for 26
        // letters.
        val maxShowItem: Int = height / this.itemHeight
        if (maxShowItem >= this.mCharacterList.size) {
            this.itemHeight = height / this.mCharacterList.size
            this.firstRangeStart = -1
            this.firstRangeEnd = -1
            this.secondRangeStart = -1
            this.secondRangeEnd = -1
            return
        }
        var firstHideCount1 = 0
        var secondHideCount: Int
        val typeListLength: Int = this.mCharacterList.size

        // An unknown current letter is treated as lying past the end, so every letter falls on the
        // "before" side and only that side collapses.
        var currentIndex: Int = this.getCurrentSectionIndex()
        if (currentIndex < 0) {
            currentIndex = typeListLength
        }

        // With one slot, both sides are hidden entirely and only the current letter is drawn.
        if (maxShowItem <= 1) {
            this.firstRangeStart = 0
            this.firstRangeEnd = -1
            this.secondRangeStart = 0
            this.secondRangeEnd = -1
        } else if (maxShowItem <= 2) {
            if (currentIndex == 0) {
                this.firstRangeStart = 0
                this.firstRangeEnd = -1
                this.secondRangeStart = currentIndex + 1
                this.secondRangeEnd = typeListLength
            } else {
                this.firstRangeStart = 0
                this.firstRangeEnd = currentIndex
                this.secondRangeStart = currentIndex + 1
                this.secondRangeEnd = -1
            }
        } else {
            // Worked example with 20 slots and current index 12: hideCount is 6 and remainCount is
            // 13. Neither side has more than three times the other, so firstHide is 12*6/26 = 2
            // and secondHide is 4.
            val hideCount: Int = typeListLength - maxShowItem
            val remainCount: Int = typeListLength - currentIndex - 1
            // If the letters before the current one outnumber those after it more than threefold,
            // all hiding goes before; the reverse case puts it all after. Otherwise the split is
            // proportional to the current index.
            if (currentIndex > remainCount * 3) {
                firstHideCount1 = hideCount
                secondHideCount = 0
            } else if (remainCount > currentIndex * 3) {
                secondHideCount = hideCount
            } else {
                firstHideCount1 = currentIndex * hideCount / typeListLength
                secondHideCount = hideCount - firstHideCount1
            }

            if (firstHideCount1 > 0) {
                val showCount = firstHideCount1 + 1
                // Centres the collapsed run among the letters before the current one. Continuing
                // the example, showCount 3 gives range 4..6, and three letters become one dot,
                // saving two slots.
                this.firstRangeStart = (currentIndex - showCount) / 2
                this.firstRangeEnd = this.firstRangeStart + showCount - 1
            } else {
                this.firstRangeStart = -1
                this.firstRangeEnd = -1
            }

            if (secondHideCount > 0) {
                val showCount = secondHideCount + 1
                // The range is centred among the letters after the current one. In the example,
                // showCount 5 gives 13 + (13-5)/2 = 17, so the range is 17..21, leaving 26 - 6 =
                // 20 drawn slots.
                this.secondRangeStart =
                    currentIndex + 1 + (remainCount - showCount) / 2
                this.secondRangeEnd = secondRangeStart + showCount - 1
            } else {
                this.secondRangeStart = -1
                this.secondRangeEnd = -1
            }
        }
    }

    /**
     * Linear search for the array index whose character code equals currentSection; returns -1
     * when none matches.
     */
    fun getCurrentSectionIndex(): Int {
        val length: Int = this.mCharacterList.size
        for (i in 0..<length) {
            val item = this.currentSection
            if (item == this.mCharacterList[i].code) {
                return i
            }
        }

        return -1
    }

    /**
     * Maps a 1-based slot number to a letter index by replaying onDraw's skipping rules. With
     * ranges 4..6 and 17..21, slot 6 returns 7, because the dot at index 4 counts as slot 5.
     * Returns the array size when the slot lies beyond the last drawn letter.
     */
    fun getSectionIndex(position: Int): Int {
        var i = 0
        var isPastCurrent = false
        var isInRange = false
        var visibleCount = 0
        while (i < this.mCharacterList.size) {
            var skip = false
            if (this.currentSection == this.mCharacterList[i].code) {
                isPastCurrent = true
            } else if (!isPastCurrent) {
                if (this.firstRangeStart != -1) {
                    if (this.firstRangeEnd == -1) {
                        skip = true
                    } else if (i == this.firstRangeStart) {
                        isInRange = true
                    } else if (isInRange) {
                        if (i <= this.firstRangeEnd) {
                            skip = true
                        } else {
                            isInRange = false
                        }
                    }
                }
            } else {
                if (this.secondRangeStart != -1) {
                    if (this.secondRangeEnd == -1) {
                        skip = true
                    } else if (i == this.secondRangeStart) {
                        isInRange = true
                    } else if (isInRange) {
                        if (i <= this.secondRangeEnd) {
                            skip = true
                        } else {
                            isInRange = false
                        }
                    }
                }
            }

            if (!skip) {
                visibleCount++
                if (visibleCount == position) {
                    return i
                }
            }

            i++
        }

        return i
    }

    /**
     * Text size is fixed at 20 and does not follow itemHeight. Each drawn letter's baseline is
     * itemHeight * (drawnCount + 1), so the first letter sits one slot down.
     */
    override fun onDraw(canvas: Canvas) {
        val textPaint = Paint()
        textPaint.textSize = 20.0F
        textPaint.textAlign = Paint.Align.CENTER
        val centerX = this.measuredWidth / 2.0F
        val context = this.context

        val length: Int = this.mCharacterList.size

        var isPastCurrent = false
        var drawnCount = 0
        var isInRange = false
        for (i in 0..<length) {
            var c = this.mCharacterList[i]
            if (this.currentSection == c.code) {
                if (context != null) {
                    textPaint.color = context.resources.getColor(R.color.primaryColor, context.theme)
                } else {
                    textPaint.color = AlphaIndexerScrollBar.COLOR_HIGHLIGHTTEXT
                }
                isPastCurrent = true
            } else {
                if (!isPastCurrent) {
                    if (this.firstRangeStart != -1) {
                        if (this.firstRangeEnd == -1) {
                            // The continue bypasses drawnCount++, so hidden letters take up no
                            // vertical space.
                            continue
                        }
                        if (i != this.firstRangeStart) {
                            if (isInRange) {
                                if (i <= this.firstRangeEnd) {
                                    continue
                                }
                                isInRange = false
                            }
                        } else {
                            isInRange = true
                            // The first letter of a collapsed range is drawn as a middle dot in
                            // its place.
                            c = '\u00b7'
                        }
                    }
                } else {
                    if (this.secondRangeStart != -1) {
                        if (this.secondRangeEnd == -1) {
                            continue
                        }
                        if (i != this.secondRangeStart) {
                            if (isInRange) {
                                if (i <= this.secondRangeEnd) {
                                    continue
                                }
                                isInRange = false
                            }
                        } else {
                            isInRange = true
                            c = '\u00b7'
                        }
                    }
                }

                // Non-current letters use the hint colour from the theme; the highlight constant
                // is used only when there is no context.
                if (context != null) {
                    textPaint.color = context.resources.getColor(R.color.normalTextHintColor, context.theme)
                } else {
                    textPaint.color = AlphaIndexerScrollBar.COLOR_HIGHLIGHTTEXT
                }
                textPaint.isFakeBoldText = false
            }

            textPaint.isAntiAlias = true
            textPaint.isFilterBitmap = true
            canvas.drawText(c.toString(), centerX, (this.itemHeight + this.itemHeight * drawnCount).toFloat(), textPaint)
            drawnCount++
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        this.calcHideArea()
    }

    /**
     * Called by the scroll listener. It needs sectionIndexer to be set, and it ignores calls while
     * a touch is in progress.
     */
    fun onScroll(firstVisiblePosition: Int) {
        if (this.scrollSyncEnabled && this.firstVisiblePosition != firstVisiblePosition) {
            this.firstVisiblePosition = firstVisiblePosition
            this.currentSection = this.sectionIndexer!!.getSectionForPosition(this.firstVisiblePosition)
            this.calcHideArea()
            this.invalidate()
        }
    }

    fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Converts the touch y into a 1-based slot; for example, y 45 with 20-pixel slots gives
        // slot 3. The result is then clamped to the array bounds.
        var sectionIndex = this.getSectionIndex(event.y.toInt() / this.itemHeight + 1)
        if (sectionIndex >= this.mCharacterList.size) {
            sectionIndex = this.mCharacterList.size - 1
        } else if (sectionIndex < 0) {
            sectionIndex = 0
        }

        // Action 0 is down and action 2 is move. Each updates the highlight and recomputes the
        // collapsed ranges around the touched letter.
        if (event.action == 0 || event.action == 2) {
            if (sectionIndexer == null) {
                // If no indexer was supplied, it is taken from the adapter on the first touch.
                sectionIndexer = recyclerView!!.adapter as SectionIndexer
            }

            this.currentSection = this.mCharacterList[sectionIndex].code
            this.calcHideArea()
            if (event.action == 0) {
                this.scrollSyncEnabled = false
            }

            this.invalidate()
            val currentTime = Date().time
            // Limits list scrolling during a drag to one request per 500 ms; the action-up branch
            // sends the final one.
            if (currentTime - this.lastSectionTime > 500L) {
                this.setNewSection()
                this.lastSectionTime = currentTime
            }
        }

        // Action 1 is up. It always scrolls to the final letter, then lets list scrolling drive
        // the highlight again.
        if (event.action == 1) {
            this.setNewSection()
            this.scrollSyncEnabled = true
            this.invalidate()
        }

        // Code 3 is MotionEvent cancel; scroll-driven updates resume without jumping the list.
        if (event.action == 3) {
            this.scrollSyncEnabled = true
            this.invalidate()
        }

        return true
    }

    /**
     * The list must be non-null and use a LinearLayoutManager, because both the listener and the
     * initial lookup cast its layout manager.
     */
    fun setListView(recyclerView: RecyclerView?, sectionIndexer: SectionIndexer?) {
        this.recyclerView = recyclerView
        this.sectionIndexer = sectionIndexer
        if (recyclerView != null) {
            this.context = recyclerView.context
        }

        this.recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                onScroll(visibleItemPosition)
            }
        })
        this.firstVisiblePosition =
            (this.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (this.sectionIndexer == null) {
            this.sectionIndexer = this.recyclerView!!.adapter as? SectionIndexer
        }
        // Keeps the previous section when the adapter is not a SectionIndexer, then recomputes the
        // ranges for the new highlight.
        this.currentSection = this.sectionIndexer?.getSectionForPosition(this.firstVisiblePosition) ?: this.currentSection
        this.calcHideArea()
    }

    /**
     * Asks the indexer for the item position of the current character-code section and
     * smooth-scrolls there. A result of -1 leaves the list where it is.
     */
    fun setNewSection() {
        val itemPos = this.sectionIndexer!!.getPositionForSection(this.currentSection)
        if (itemPos != -1) {
            this.recyclerView!!.smoothScrollToPosition(itemPos)
        }
    }

    /**
     * Colours are packed ARGB ints. HEIGHT_INDEXCHAR is the starting slot height in pixels before
     * calcHideArea adjusts it.
     */
    companion object {
        const val COLOR_NORMALTEXT: Int = -11184811
        const val COLOR_HIGHLIGHTTEXT: Int = -1470958
        const val COLOR_BACKGROUND: Int = -8355712
        const val HEIGHT_INDEXCHAR: Int = 20
    }
}
