/*
 * Draws a vertically scrolling tower of floors that holds the values of a sorted map, two to a
 * floor, and sends taps on them to a listener. setDream fills the map, with placeholder dreams
 * when the list is empty, and asks for a redraw. onDraw then paints the top decorations when they
 * are near, the visible floors with their entries, and a foreground fixed to the view's bottom,
 * and it rebuilds the tap rectangles on every pass. Touch handling drags and flings scrollY
 * between -maxScrollY and 0, so higher floors are reached with negative scroll values. An endless
 * animator moves the wave offset used to fill each dream star's progress mask. The companion
 * helpers get the view and precomputed floor-0 coordinates, and each one undoes every canvas
 * translation it makes before it returns.
 */
package com.calvilix.dream.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.OverScroller
import com.calvilix.common.db.Achievement
import com.calvilix.common.db.Dream
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.R
import com.calvilix.lib.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.TreeMap
import com.calvilix.common.R as CommonR
import com.calvilix.lib.R as LibR

class DreamView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    /**
     * Every drawable is fetched once at construction with !!, so a resource that resolves to null
     * throws when the view is created, not later while drawing.
     */
    private val foreground: Drawable = context.getDrawable(R.drawable.dreamview_fg)!!
    private val floor: Drawable = context.getDrawable(R.drawable.dreamview_floor)!!
    private val spire: Drawable = context.getDrawable(R.drawable.dreamview_spire)!!
    private val moon: Drawable = context.getDrawable(R.drawable.dreamview_moon)!!
    private val littleStars: Drawable = context.getDrawable(R.drawable.dreamview_littlestars)!!
    private val constellation1: Drawable =
        context.getDrawable(R.drawable.dreamview_constellation1)!!
    private val constellation2: Drawable =
        context.getDrawable(R.drawable.dreamview_constellation2)!!
    private val constellation3: Drawable =
        context.getDrawable(R.drawable.dreamview_constellation3)!!
    private val constellation4: Drawable =
        context.getDrawable(R.drawable.dreamview_constellation4)!!
    private val halo: Drawable = context.getDrawable(R.drawable.dreamview_halo)!!
    private val dreamStar: Drawable = context.getDrawable(R.drawable.dreamstar_dream)!!
    private val dreamMask: Drawable = context.getDrawable(R.drawable.dreamstar_dreammask)!!
    private val achievementStar: Drawable =
        context.getDrawable(R.drawable.dreamstar_achievement)!!
    private val scoreIcon: Drawable = context.getDrawable(R.drawable.dreamview_score)!!
    /**
     * Key order decides placement: a TreeMap iterates in ascending key order, so entry index 2*i
     * goes to the right room of floor i and 2*i+1 to the left room. setDream keys values by
     * addTime, so two values with the same addTime replace each other and only the later one is
     * kept.
     */
    var data: MutableMap<Long, Any> = TreeMap()
    /**
     * Added above the floors in maxHeight; it is also the vertical overscroll allowance passed to
     * the fling.
     */
    private val topPadding: Int = resources.getDimension(LibR.dimen.default_gap_62).toInt()
    /**
     * Added below the floors in maxHeight, and subtracted from the height when counting how many
     * floor slots the ground area fills.
     */
    private val bottomPadding: Int = resources.getDimension(LibR.dimen.default_gap_320).toInt()
    private val smallGap: Int = resources.getDimension(LibR.dimen.default_gap_1).toInt()
    private val tagPaint: TextPaint = TextPaint()
    private val scorePaint: TextPaint = TextPaint()
    private val labelPaint: TextPaint = TextPaint()
    private val titlePaint: TextPaint = TextPaint()
    private val progressPaint: Paint = Paint()
    private val bitmapPaint: Paint = Paint()
    /**
     * Shared by every progress wave; drawProgressWave resets it before it builds each path.
     */
    private val wavePath: Path = Path()
    /**
     * Each quadratic segment of the wave is this wide, so the six segments span two mask widths.
     * One up-and-down period is two segments, which is why the shimmer offset runs from 0 to 2 *
     * waveWidth and the loop has no visible jump.
     */
    private val waveWidth: Float = dreamMask.minimumWidth.toFloat() / 3
    private val waveAmplitude: Float = resources.getDimension(LibR.dimen.default_gap_4).toFloat()

    //点击区域(Rect,数据),在onDraw时设置
    private val hitAreas: MutableMap<Rect, Any> = LinkedHashMap()
    /**
     * Stays true until setDream gets a non-empty list; it tells callers that the drawn entries are
     * placeholders.
     */
    private var empty: Boolean = true
    private val screenWidth: Int = ViewUtils.getScreenWidth(context)
    private val screenHeight: Int = ViewUtils.getScreenHeight(context)
    /**
     * Holds INVALID_POINTER between gestures; move events are ignored while it has that value.
     */
    private var activePointerId: Int = INVALID_POINTER
    /**
     * Updated only on down, on pointer changes and on a move step larger than touchSlop, so it
     * marks where the last applied scroll step ended.
     */
    private var lastTouchY = 0
    /**
     * Set by any applied scroll step and cleared on release; while it is set, a release is not
     * treated as a tap.
     */
    private var hasScrolled = false
    private var touchSlop = 0
    private var minFlingVelocity = 0
    private var maxFlingVelocity = 0
    private var overscrollDistance = 0
    private var overflingDistance = 0
    private var velocityTracker: VelocityTracker? = null
    private var scroller: OverScroller? = null
    private var listener: OnDreamClickListener? = null
    /**
     * Horizontal shift of the wave, from 0 to 2 * waveWidth, written by the animator and read
     * while the masks are drawn.
     */
    private var shimmerOffset: Float = 0F
    private var shimmerAnimator: ValueAnimator? = null

    interface OnDreamClickListener {
        fun onClick(any: Any)
    }

    init {
        setBackgroundResource(R.drawable.dreamview_bg)
        tagPaint.style = Paint.Style.FILL
        tagPaint.textSize = resources.getDimension(LibR.dimen.default_size_19)

        scorePaint.style = Paint.Style.FILL
        scorePaint.textSize = resources.getDimension(LibR.dimen.default_size_15)
        scorePaint.color = resources.getColor(CommonR.color.white)

        labelPaint.style = Paint.Style.FILL
        labelPaint.textSize = resources.getDimension(LibR.dimen.default_size_18)
        labelPaint.color = resources.getColor(CommonR.color.white)

        titlePaint.style = Paint.Style.FILL
        titlePaint.textSize = resources.getDimension(LibR.dimen.default_size_18)
        titlePaint.color = resources.getColor(CommonR.color.white)

        progressPaint.isAntiAlias = true
        progressPaint.color = resources.getColor(R.color.star_dream_progress)
        progressPaint.style = Paint.Style.FILL_AND_STROKE
        // With PorterDuff MULTIPLY the result alpha is source alpha times destination alpha, so
        // the wave fill shows only where the mask drawn first is opaque.
        progressPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        // The scroller must exist before any touch or computeScroll call, because both dereference
        // it with !!.
        initScroller()
        // The wave starts here in the constructor; onAttachedToWindow restarts it after a detach
        // has cancelled it.
        startShimmer()
        this.activePointerId = INVALID_POINTER
    }

    private fun redraw() {
        invalidate()
    }

    private fun drawSideDecorations(canvas: Canvas) {
        // The decorations belong to the top of the content and are skipped until the scroll is
        // within one 640 gap of the top. Example: maxHeight 3000, height 1920 and a gap of 640
        // give a limit of 440, so they draw once abs(scrollY) is at least 440. When the content is
        // short the limit is zero or negative and they always draw.
        if (Math.abs(scrollY) < maxHeight - height -
            resources.getDimension(LibR.dimen.default_gap_640).toInt()
        ) {
            return
        }
        // These bounds are measured from the content top; the translation below moves them there.
        moon.setBounds(
            (width - moon.minimumWidth) / 2,
            resources.getDimension(LibR.dimen.default_gap_62).toInt(),
            (width - moon.minimumWidth) / 2 + moon.minimumWidth,
            resources.getDimension(LibR.dimen.default_gap_62).toInt() + moon.minimumHeight
        )
        littleStars.setBounds(
            (width - littleStars.minimumWidth) / 2 + resources.getDimension(LibR.dimen.default_gap_9)
                .toInt(),
            resources.getDimension(LibR.dimen.default_gap_38).toInt(),
            (width - littleStars.minimumWidth) / 2 + resources.getDimension(LibR.dimen.default_gap_9)
                .toInt() + littleStars.minimumWidth,
            resources.getDimension(LibR.dimen.default_gap_38).toInt() + littleStars.minimumHeight
        )
        constellation1.setBounds(
            0,
            resources.getDimension(LibR.dimen.default_gap_62).toInt(),
            constellation1.minimumWidth,
            resources.getDimension(LibR.dimen.default_gap_62).toInt() + constellation1.minimumHeight
        )
        constellation2.setBounds(
            width - constellation2.minimumWidth,
            resources.getDimension(LibR.dimen.default_gap_70).toInt(),
            width,
            resources.getDimension(LibR.dimen.default_gap_70).toInt() + constellation2.minimumHeight
        )
        constellation3.setBounds(
            0,
            resources.getDimension(LibR.dimen.default_gap_436).toInt(),
            constellation3.minimumWidth,
            resources.getDimension(LibR.dimen.default_gap_436).toInt() + constellation3.minimumHeight
        )
        constellation4.setBounds(
            width - constellation4.minimumWidth,
            resources.getDimension(LibR.dimen.default_gap_492).toInt(),
            width,
            resources.getDimension(LibR.dimen.default_gap_492).toInt() + constellation4.minimumHeight
        )
        // Content grows upward into negative y, so its top sits maxHeight - height above the
        // view's origin. Example: 3000 - 1920 moves the canvas up by 1080, which puts the moon at
        // the view's top when scrollY is -1080.
        if (maxHeight > height) {
            canvas.translate(0f, (-maxHeight + height).toFloat())
        }
        moon.draw(canvas)
        littleStars.draw(canvas)
        constellation1.draw(canvas)
        constellation2.draw(canvas)
        constellation3.draw(canvas)
        constellation4.draw(canvas)
        // Undoes the translation above so drawFloors starts from the same canvas origin.
        if (maxHeight > height) {
            canvas.translate(0f, (maxHeight - height).toFloat())
        }
    }

    /**
     * 画楼层
     */
    @SuppressLint("SimpleDateFormat")
    private fun drawFloors(canvas: Canvas) {
        //底层位于正中直接放置在地面上
        val bx = (width - floor.minimumWidth) / 2
        // Floor 0 sits on the view's bottom edge in canvas coordinates. Floor i is drawn by moving
        // the canvas up by i floor heights, so all positions below are computed once, for floor 0.
        val by = height - floor.minimumHeight
        //底层的尖顶
        val sx = (width - spire.minimumWidth) / 2
        val sy = height - spire.minimumHeight - smallGap
        //右侧房间位置
        val irx = width / 2 + floor.minimumWidth / 2 - resources
            .getDimension(LibR.dimen.default_gap_14).toInt()
        val iry = height - floor.minimumHeight - resources
            .getDimension(LibR.dimen.default_gap_57).toInt()
        //左侧房间位置
        val ilx = width / 2 - floor.minimumWidth / 2 + resources
            .getDimension(LibR.dimen.default_gap_10).toInt() - halo.minimumWidth
        val ily = height - floor.minimumHeight - resources
            .getDimension(LibR.dimen.default_gap_156).toInt()
        //Dream右侧房间位置
        val dirx = halo.minimumWidth / 2 + irx - dreamStar.minimumWidth / 2
        // Star, progress, tag, date, title and score positions are all fixed offsets from the two
        // room origins, so changing a room origin moves its whole entry.
        val diry = iry + resources.getDimension(LibR.dimen.default_gap_53).toInt()
        //Dream左侧房间位置
        val dilx = halo.minimumWidth / 2 + ilx - dreamStar.minimumWidth / 2
        val dily = ily + resources.getDimension(LibR.dimen.default_gap_53).toInt()
        //Dream进度右侧位置
        val tdirx = dirx + resources.getDimension(LibR.dimen.default_gap_6).toInt()
        val tdiry = diry + resources.getDimension(LibR.dimen.default_gap_6).toInt()
        //Dream进度左侧位置
        val tdilx = dilx + resources.getDimension(LibR.dimen.default_gap_6).toInt()
        val tdily = dily + resources.getDimension(LibR.dimen.default_gap_6).toInt()
        //Achievement右侧房间位置
        val airx = halo.minimumWidth / 2 + irx - achievementStar.minimumWidth / 2
        val airy = iry + resources.getDimension(LibR.dimen.default_gap_53).toInt()
        //Achievement左侧房间位置
        val ailx = halo.minimumWidth / 2 + ilx - achievementStar.minimumWidth / 2
        val aily = ily + resources.getDimension(LibR.dimen.default_gap_53).toInt()
        //Dream时间右侧位置
        val tirx = dirx + resources.getDimension(LibR.dimen.default_gap_16).toInt()
        val tiry = diry + resources.getDimension(LibR.dimen.default_gap_120).toInt()
        //Dream时间左侧位置
        val tilx = dilx + resources.getDimension(LibR.dimen.default_gap_16).toInt()
        val tily = dily + resources.getDimension(LibR.dimen.default_gap_120).toInt()
        //Dream标题右侧位置
        val trirx = dirx + resources.getDimension(LibR.dimen.default_gap_64).toInt()
        //Dream标题左侧位置
        val trilx = dilx + resources.getDimension(LibR.dimen.default_gap_64).toInt()
        //间距
        val intervalLine = context.resources.getDimension(LibR.dimen.default_gap_4)
        val lineSpacing = resources.getDimension(LibR.dimen.default_gap_2).toInt()
        //Achievement分数右侧位置
        val dridirx = dirx + resources.getDimension(LibR.dimen.default_gap_64).toInt()
        val dridiry = diry + resources.getDimension(LibR.dimen.default_gap_120).toInt() + lineSpacing
        //Achievement分数左侧位置
        val dridilx = dilx + resources.getDimension(LibR.dimen.default_gap_64).toInt()
        val dridily = dily + resources.getDimension(LibR.dimen.default_gap_120).toInt() + lineSpacing
        //标签背景高度与内边距
        val tagHeight = resources.getDimension(LibR.dimen.default_gap_28).toInt()
        val tagPadding = resources.getDimension(LibR.dimen.default_gap_16).toInt()
        // Lifts everything by topPadding; the matching translation at the end of this method
        // restores the canvas for drawForeground.
        canvas.translate(0F, -topPadding.toFloat())
        floor.setBounds(bx, by, bx + floor.minimumWidth, by + floor.minimumHeight)
        // A list copy of the entries allows indexed access by floor number.
        val entries = ArrayList(data.entries)
        var curEntry: Int
        // Example with floor height 400, topPadding 62, height 1920 and scrollY -1000: 938 / 400
        // gives first floor 2, ceil((938 + 1920) / 400) + 1 gives 9, and with five floors of data
        // the last floor is capped to 5, so floors 2 to 4 are drawn.
        var firstFloor = if (Math.abs(scrollY) > topPadding)
            Math.abs(scrollY) - topPadding
        else
            0
        firstFloor = Math.floor((firstFloor.toFloat() / floor.minimumHeight).toDouble()).toInt()         //楼层重用，第一个需要绘制的楼层
        var lastFloor =
            Math.ceil(((Math.abs(scrollY) - topPadding + height).toFloat() / floor.minimumHeight).toDouble())
                .toInt() + 1 //楼层裁剪最后的最后一个楼层
        // The cap keeps the loops from asking for floors beyond the data; when it applies, the top
        // floor is visible and the spire is drawn.
        lastFloor = if (lastFloor >= curFloorNum)
            curFloorNum
        else
            lastFloor
        val haloHeight = halo.minimumHeight
        // A tap rectangle covers the halo from its top down to the bottom of the star, which sits
        // 53 gap units into the halo.
        val hitHeight = dreamStar.minimumHeight +
                resources.getDimension(LibR.dimen.default_gap_53).toInt()
        // Cleared on every pass, so taps match only the entries of the latest draw.
        hitAreas.clear()
        //绘制楼房背景
        for (i in firstFloor until lastFloor) {
            canvas.translate(0f, (-i.toFloat()) * floor.minimumHeight)
            floor.draw(canvas)
            canvas.translate(0f, i.toFloat() * floor.minimumHeight)
        }
        //绘制操作部分
        var i = firstFloor
        while (i < lastFloor) {
            canvas.translate(0f, (-i.toFloat()) * floor.minimumHeight)
            // Floor i shows entry 2*i in its right room and 2*i+1 in its left room.
            curEntry = 2 * i
            var cur = entryAt(entries, curEntry)
            if (cur != null) {
                // The hit rectangle is converted to view coordinates by taking away the top
                // padding, the floor's lift and scrollY, because touch events carry view
                // coordinates and drawing uses scrolled canvas coordinates. Example: iry 1500,
                // topPadding 62, floor 1 at 400 and scrollY -300 give hitY 1338.
                var hitY = iry - topPadding - i * floor.minimumHeight - scrollY
                // The rectangle reaches haloHeight to the right of the room's x. Rect compares by
                // its edges, so two identical rectangles keep only the later value.
                hitAreas[Rect(irx, hitY, irx + haloHeight, hitY + hitHeight)] =
                    cur.value
                drawEntry(
                    this, irx, iry, ilx, ily,
                    dirx, diry, dilx, dily,
                    airx, airy, ailx, aily,
                    tdirx, tdiry, tdilx, tdily, lineSpacing, tagPadding, tagHeight,
                    tirx, tiry, tilx, tily,
                    intervalLine,
                    trirx, tiry, trilx, tily, dridirx, dridiry,
                    dridilx, dridily, canvas, true, cur.value
                )
            }
            // With an odd number of entries, entryAt returns null here on the top floor and that
            // left room stays empty.
            cur = entryAt(entries, curEntry + 1)
            if (cur != null) {
                val hitY = ily - topPadding - i * floor.minimumHeight - scrollY
                hitAreas[Rect(ilx, hitY, ilx + haloHeight, hitY + hitHeight)] = cur.value
                drawEntry(
                    this, irx, iry, ilx, ily,
                    dirx, diry, dilx, dily,
                    airx, airy, ailx, aily,
                    tdirx, tdiry, tdilx, tdily, lineSpacing, tagPadding, tagHeight,
                    tirx, tiry, tilx, tily,
                    intervalLine,
                    trirx, tiry, trilx, tily, dridirx, dridiry, dridilx, dridily,
                    canvas, false, cur.value
                )
            }
            canvas.translate(0f, i.toFloat() * floor.minimumHeight)
            i++
        }
        // Counts how many floor heights fit above the bottom padding. Example: (1920 - 320) / 400
        // gives 4, so with two floors of data the empty slots 2 and 3 get plain floor backgrounds.
        var bottomFloor =
            Math.floor(((height - bottomPadding).toFloat() / floor.minimumHeight).toDouble()).toInt()
        //绘制下侧楼房背景
        if (curFloorNum < bottomFloor) {
            for (i in curFloorNum until bottomFloor) {
                canvas.translate(0f, (-i * floor.minimumHeight).toFloat())
                floor.draw(canvas)
                canvas.translate(0f, (i * floor.minimumHeight).toFloat())
            }
        }
        // The spire is drawn only when the top floor is in view. It goes above whichever is
        // higher, the data floors or the filler floors, so it always caps the tower as it is
        // drawn.
        if (lastFloor == curFloorNum) {
            bottomFloor = if (bottomFloor >= curFloorNum) bottomFloor else curFloorNum
            canvas.translate(0f, (-bottomFloor * floor.minimumHeight).toFloat())
            //绘制尖顶
            spire.setBounds(sx, sy, sx + spire.minimumWidth, sy + spire.minimumHeight)
            spire.draw(canvas)
            canvas.translate(0f, (bottomFloor * floor.minimumHeight).toFloat())
        }
        canvas.translate(0f, topPadding.toFloat())
    }

    /**
     * Two entries per floor, rounded up: 5 entries give 3 floors and an empty map gives 0.
     */
    private val curFloorNum: Int
        get() = Math.ceil(data.size.toDouble() / 2).toInt()

    /**
     * Total scrollable content: the floors plus both paddings.
     */
    private val maxHeight: Int
        get() = topPadding + curFloorNum * floor.minimumHeight + bottomPadding

    /**
     * The largest upward scroll, never below 0. Scrolling uses the range -maxScrollY to 0.
     */
    private val maxScrollY: Int
        get() = if (maxHeight - height > 0) maxHeight - height else 0

    /**
     * 确保VelocityTracker可用
     */
    private fun ensureVelocityTracker() {
        // Creates the tracker lazily, so it is obtained again after recycleVelocityTracker has
        // released it.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * 重置VelocityTracker
     */
    private fun resetVelocityTracker() {
        // Reuses an existing tracker after clearing it, so a new gesture never inherits the old
        // one's movements.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain()
        } else {
            this.velocityTracker?.clear()
        }
    }

    /**
     * 回收VelocityTracker
     */
    private fun recycleVelocityTracker() {
        // Releases the tracker to the platform pool and drops the reference so it is not used
        // after recycle.
        if (this.velocityTracker != null) {
            this.velocityTracker!!.recycle()
            this.velocityTracker = null
        }
    }

    /**
     * 启动水波动画
     */
    private fun startShimmer() {
        // One period of the wave is 2 * waveWidth, so animating across that range makes the last
        // frame match the first.
        val animator = ValueAnimator.ofFloat(0F, waveWidth * 2)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation: ValueAnimator ->
            shimmerOffset = animation.animatedValue as Float
            // Queues a redraw on each frame so the wave keeps moving without any touch.
            postInvalidate()
        }
        animator.duration = 2000
        // A repeat count of -1 is ValueAnimator.INFINITE; the animator runs until
        // onDetachedFromWindow cancels it.
        animator.repeatCount = -1
        animator.start()
        shimmerAnimator = animator
    }

    // The endless wave runs only while the view is in a window, so a closed screen is not kept.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isStarted is false after cancel, so a view that is detached and attached again resumes
        // the wave.
        if (shimmerAnimator?.isStarted == false) shimmerAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        shimmerAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun initScroller() {
        // The OverScroller only computes positions; computeScroll applies them with scrollTo.
        scroller = OverScroller(context)
        // 设置标志位
        isFocusable = true
        // 表示View需要自行绘制
        setWillNotDraw(false)
        val configuration = ViewConfiguration.get(context)
        // 获取TouchSlop值
        touchSlop = configuration.scaledTouchSlop
        //最小的滑动速率
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        //最大的滑动速率
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        // Platform-scaled overscroll and overfling distances, kept on the view with the other
        // configuration values.
        overscrollDistance = configuration.scaledOverscrollDistance
        overflingDistance = configuration.scaledOverflingDistance
    }


    private fun fling(velocityY: Int) {
        // Only vertical motion is allowed: x is held at 0, y is bounded to -maxScrollY to 0, and
        // up to topPadding of vertical overscroll is permitted.
        scroller!!.fling(scrollX, scrollY, 0, velocityY, 0, 0, -maxScrollY, 0, 0, topPadding)
    }

    private fun handleTap(x: Int, y: Int) {
        // Every rectangle that contains the point reports its value, so overlapping rectangles
        // give several callbacks; nothing is reported while no listener is set.
        for (area in hitAreas) {
            val clickArea = area.key
            val value = area.value
            if (clickArea.contains(x, y)) {
                if (listener != null) {
                    listener!!.onClick(value)
                }
            }
        }
    }

    private fun handlePointerUp(ev: MotionEvent) {
        // Masks out the pointer index bits of the action and shifts them down to get the index of
        // the pointer that went up.
        val pointerIndex =
            ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastTouchY = ev.getY(newPointerIndex).toInt()
            activePointerId = ev.getPointerId(newPointerIndex)
            if (velocityTracker != null) {
                // Cleared so the velocity after the switch comes only from the remaining finger's
                // movements.
                velocityTracker!!.clear()
            }
        }
    }

    override fun computeScroll() {
        // While a fling is running, each frame moves the view to the scroller's current position;
        // scrollTo invalidates when the value changes.
        if (scroller!!.computeScrollOffset()) {
            scrollTo(scroller!!.currX, scroller!!.currY)
        }
        super.computeScroll()
    }

    /**
     * Neither redraws nor changes the empty flag; the next draw shows whatever the map then holds.
     */
    fun clearData() {
        data.clear()
    }

    fun isEmpty(): Boolean {
        return empty
    }

    fun setEmpty(empty: Boolean) {
        this.empty = empty
    }

    fun setListener(listener: OnDreamClickListener?) {
        this.listener = listener
    }

    /**
     * Exposes the drawable used for achievement scores, the same instance this view draws.
     */
    fun getScore(): Drawable {
        return scoreIcon
    }

    /**
     * Order sets the layering: decorations at the back, then floors and entries, then the
     * foreground on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSideDecorations(canvas)
        drawFloors(canvas)
        drawForeground(canvas)
    }

    private fun drawForeground(canvas: Canvas) {
        //绘制前景
        foreground.setBounds(0, height - foreground.minimumHeight, width, height)
        // The bitwise or is zero only when both scroll values are zero.
        if ((scrollX or scrollY) == 0) {
            foreground.draw(canvas)
        } else {
            // Moving the canvas by the scroll offset cancels the scroll, so the foreground stays
            // fixed to the view's bottom while the tower moves.
            canvas.translate(scrollX.toFloat(), scrollY.toFloat())
            foreground.draw(canvas)
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
        }
    }

    /**
     * 触摸事件
     *
     * @param ev 触摸事件
     * @return 总是返回true
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        ensureVelocityTracker()
        // 获取触摸事件动作类型，用以区分多点触摸情况
        val action = ev.actionMasked
        // A copy of the event is added to the tracker after handling and is recycled at the end of
        // this method.
        val vtev = MotionEvent.obtain(ev)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y.toInt()
                // 获取第一根触点的ID，这样移动所有触摸时可以通过这个ID来获取相应的信息
                activePointerId = ev.getPointerId(0)
                resetVelocityTracker()
                // Updating and then aborting the scroller stops a running fling where it is, so a
                // touch catches the content.
                scroller!!.computeScrollOffset()
                if (!scroller!!.isFinished) {
                    scroller!!.abortAnimation()
                }
            }
            // The newest finger becomes the active one, and its y becomes the reference for the
            // next move.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 获取新触摸点的索引
                val pointerIndex = ev.actionIndex
                // 获取完新触摸点索引后，更新mLastTouchY等变量
                lastTouchY = ev.getY(pointerIndex).toInt()
                // 获取新触摸点id
                activePointerId = ev.getPointerId(pointerIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                // 获取第一根触点的ID，这样移动所有触摸时可以通过这个ID来获取相应的信息
                val activePointerId = activePointerId
                // 无效触摸时不处理
                if (activePointerId != -1) {
                    // 根据触摸点id拿到索引
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    // findPointerIndex returns -1 when the id is not part of this event; the move
                    // is then skipped and logged.
                    if (pointerIndex == -1) {
                        Log.e("DreamView", "Invalid pointerId=$activePointerId in onInterceptTouchEvent")
                    } else {
                        // 滑动过程，根据新的触点位置信息，计算与上一次触点位置的偏移量，
                        // 该偏移量用于使拖动过程跟手
                        val y = ev.getY(pointerIndex).toInt()
                        val dy = y - lastTouchY
                        // lastTouchY moves only when a step is larger than touchSlop, so slow
                        // motion builds up until it passes the slop and then scrolls by the whole
                        // built-up distance.
                        if (Math.abs(dy) > touchSlop) {
                            lastTouchY = y
                            // 确保VelocityTracker可用
                            ensureVelocityTracker()
                            // 最终实现移动的关键方法
                            scrollY = scrollY - dy
                            // Clamps to -maxScrollY to 0; only flings may go past these limits, by
                            // their overscroll allowance.
                            if (scrollY < -maxScrollY) {
                                scrollY = -maxScrollY
                            } else if (scrollY > 0) {
                                scrollY = 0
                            }
                            hasScrolled = true
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val velocityTracker = this.velocityTracker
                // 1000 gives velocity in pixels per second, capped at the platform maximum.
                velocityTracker?.computeCurrentVelocity(
                    1000,
                    maxFlingVelocity.toFloat()
                )
                // The tracker holds the movements added on earlier events, because this event is
                // added only after this block; without a tracker the velocity is 0.
                val initialVelocity =
                    velocityTracker?.getYVelocity(activePointerId)?.toInt() ?: 0
                if (Math.abs(initialVelocity) > minFlingVelocity) {
                    // The velocity is negated for the same reason the drag subtracts dy: a
                    // downward swipe must reduce scrollY.
                    fling(-initialVelocity)
                } else {
                    // A release, not a cancel, counts as a tap only when there was no scroll step
                    // and no fling.
                    if (!hasScrolled && action == MotionEvent.ACTION_UP) {
                        handleTap(vtev.x.toInt(), vtev.y.toInt())
                    }
                }
                // Clears the gesture state so the next ACTION_DOWN starts fresh and stray moves
                // are ignored.
                activePointerId = INVALID_POINTER
                hasScrolled = false
                recycleVelocityTracker()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                handlePointerUp(ev)
                // Reads y again for the pointer that is now active, whether or not handlePointerUp
                // switched it.
                lastTouchY = ev.getY(ev.findPointerIndex(activePointerId)).toInt()
            }
        }
        // After an up or cancel the tracker has just been recycled and set to null, so nothing is
        // added there.
        this.velocityTracker?.addMovement(vtev)
        vtev.recycle()
        // Every event is consumed and ends in a redraw, so taps and drags reach this view even
        // though no click listener is set on it.
        invalidate()
        return true
    }

    fun setDream(dreamList: List<Dream>) {
        data.clear()
        if (dreamList.isEmpty()) {
            empty = true
            // The placeholder keys are now plus growing offsets, so the four placeholders keep
            // this order in the TreeMap; the loop below adds nothing because the list is empty.
            data[System.currentTimeMillis() + 10000] = Dream(
                tag = ModuleDream.interestTags[1],
                progress = 75,
                title = "许个星愿吧!"
            )

            data[System.currentTimeMillis() + 20000] = Dream(
                tag = ModuleDream.interestTags[5],
                progress = 24,
                title = "许个星愿吧!"
            )

            data[System.currentTimeMillis() + 30000] = Dream(
                tag = ModuleDream.interestTags[0],
                progress = 0,
                title = "许个星愿吧!"
            )

            data[System.currentTimeMillis() + 40000] = Dream(
                tag = ModuleDream.interestTags[9],
                progress = 50,
                title = "许个星愿吧!"
            )

        } else {
            empty = false
        }
        // Real entries are keyed by addTime, so their placement follows ascending addTime.
        dreamList.forEach {
            data[it.addTime] = it
        }
        redraw()
    }

    companion object {
        /**
         * Its value -1 is the same as the literal -1 tested in ACTION_MOVE.
         */
        private const val INVALID_POINTER = -1

        /**
         * Returns null instead of throwing when the index is past the end of the list or negative.
         */
        private fun entryAt(list: List<Map.Entry<Long, Any>>, index: Int): Map.Entry<Long, Any>? {
            return if (index < list.size && index >= 0) list[index] else null
        }

        /**
         * 画Entry
         */
        private fun drawEntry(
            view: DreamView,
            irx: Int,
            iry: Int,
            ilx: Int,
            ily: Int,
            dirx: Int,
            diry: Int,
            dilx: Int,
            dily: Int,
            airx: Int,
            airy: Int,
            ailx: Int,
            aily: Int,
            tdirx: Int,
            tdiry: Int,
            tdilx: Int,
            tdily: Int,
            lineSpacing: Int,
            tagPadding: Int,
            tagHeight: Int,
            tirx: Int,
            tiry: Int,
            tilx: Int,
            tily: Int,
            intervalLine: Float,
            trirx: Int,
            trirY: Int,
            trilx: Int,
            trilY: Int,
            dridirx: Int,
            dridiry: Int,
            dridilx: Int,
            dridily: Int,
            canvas: Canvas,
            right: Boolean,
            value: Any
        ) {
            // The halo is placed at the room origin on the chosen side and drawn for every kind of
            // value.
            val measureX: Int
            val measureY: Int
            if (right) {
                measureX = irx
                measureY = iry
                view.halo
                    .setBounds(
                        measureX, measureY,
                        measureX + view.halo.minimumWidth,
                        measureY + view.halo.minimumHeight
                    )
            } else {
                measureX = ilx
                measureY = ily
                view.halo
                    .setBounds(
                        measureX, measureY,
                        measureX + view.halo.minimumWidth,
                        measureY + view.halo.minimumHeight
                    )
            }
            view.halo.draw(canvas)
            // Only Dream and Achievement values get a star and details; any other value shows just
            // its halo, but its tap rectangle is still recorded.
            if (value is Dream) {
                val measureX1: Int
                val measureY1: Int
                if (right) {
                    measureX1 = dirx
                    measureY1 = diry
                    view.dreamStar
                        .setBounds(
                            measureX1, measureY1,
                            measureX1 + view.dreamStar.minimumWidth,
                            measureY1 + view.dreamStar.minimumHeight
                        )
                } else {
                    measureX1 = dilx
                    measureY1 = dily
                    view.dreamStar
                        .setBounds(
                            measureX1, measureY1,
                            measureX1 + view.dreamStar.minimumWidth,
                            measureY1 + view.dreamStar.minimumHeight
                        )
                }
                view.dreamStar.draw(canvas)
                // Receives both sides' coordinates and chooses between them with right.
                drawDreamEntry(
                    view,
                    tdirx,
                    tdiry,
                    tdilx,
                    tdily,
                    lineSpacing,
                    dirx,
                    tagPadding,
                    diry,
                    tagHeight,
                    dilx,
                    dily,
                    tirx,
                    tiry,
                    tilx,
                    tily,
                    intervalLine,
                    trirx,
                    trirY,
                    trilx,
                    trilY,
                    canvas,
                    right,
                    value
                )
            } else if (value is Achievement) {
                val measureX1: Int
                val measureY1: Int
                if (right) {
                    measureX1 = airx
                    measureY1 = airy
                    view.achievementStar
                        .setBounds(
                            measureX1, measureY1,
                            measureX1 + view.achievementStar.minimumWidth,
                            measureY1 + view.achievementStar.minimumHeight
                        )
                } else {
                    measureX1 = ailx
                    measureY1 = aily
                    view.achievementStar
                        .setBounds(
                            measureX1, measureY1,
                            measureX1 + view.achievementStar.minimumWidth,
                            measureY1 + view.achievementStar.minimumHeight
                        )
                }
                view.achievementStar.draw(canvas)
                // Achievements use the score column and the date column; they have no tag, title
                // or wave.
                drawAchievement(
                    view,
                    lineSpacing,
                    dridirx,
                    dridiry,
                    tirx,
                    tiry,
                    dridilx,
                    dridily,
                    tilx,
                    tily,
                    intervalLine,
                    canvas,
                    right,
                    value
                )
            }
        }

        private fun drawDreamEntry(
            view: DreamView,
            tdirx: Int, tdiry: Int, tdilx: Int, tdily: Int, lineSpacing: Int,
            dirx: Int, tagPadding: Int, diry: Int, tagHeight: Int,
            dilx: Int, dily: Int, tirx: Int, tiry: Int, tilx: Int, tily: Int,
            intervalLine: Float,
            trirx: Int, trirY: Int, trilx: Int, trilY: Int,
            canvas: Canvas, right: Boolean, value: Dream
        ) {
            // The wave is drawn after the star, so the progress bitmap covers the star 6 gap units
            // in from its corner.
            drawProgressWave(view, tdirx, tdiry, tdilx, tdily, canvas, right, value.progress)
            drawTag(
                view, lineSpacing, dirx, tagPadding, diry, tagHeight,
                dilx, dily, canvas, right, value.tag
            )
            drawDateAt(tirx, tiry, tilx, tily, view, intervalLine, canvas, right, value.addTime)
            drawTitle(view, lineSpacing, trirx, trirY, trilx, trilY, canvas, right, value.title)
        }

        private fun drawAchievement(
            view: DreamView,
            lineSpacing: Int, dridirx: Int, dridiry: Int, tirx: Int, tiry: Int,
            dridilx: Int, dridily: Int, tilx: Int, tily: Int,
            intervalLine: Float, canvas: Canvas, right: Boolean, value: Achievement
        ) {
            // Two centered lines, x and the score, as wide as the score icon.
            val staticLayout = StaticLayout(
                "x\n" + value.score, view.scorePaint, view.scoreIcon.minimumWidth,
                Layout.Alignment.ALIGN_CENTER, 1f, lineSpacing.toFloat(), false
            )
            if (right) {
                view.scoreIcon.setBounds(
                    dridirx,
                    dridiry,
                    dridirx + view.scoreIcon.minimumWidth,
                    dridiry + view.scoreIcon.minimumHeight
                )
                view.scoreIcon.draw(canvas)
                // The score text starts three line spacings below the icon; the next call undoes
                // exactly this offset.
                canvas.translate(
                    dridirx.toFloat(),
                    dridiry + view.scoreIcon.minimumHeight + 3 * lineSpacing.toFloat()
                )
                staticLayout.draw(canvas)
                canvas.translate(
                    (-dridirx).toFloat(),
                    (-(dridiry + view.scoreIcon.minimumHeight + 3 * lineSpacing)).toFloat()
                )
                // The date column starts at the date position of this side and is drawn relative
                // to the moved origin.
                canvas.translate(tirx.toFloat(), tiry.toFloat())
                drawDate(view, intervalLine, canvas, value.addTime)
                canvas.translate((-tirx).toFloat(), (-tiry).toFloat())
            } else {
                view.scoreIcon.setBounds(
                    dridilx,
                    dridily,
                    dridilx + view.scoreIcon.minimumWidth,
                    dridily + view.scoreIcon.minimumHeight
                )
                view.scoreIcon.draw(canvas)
                canvas.translate(
                    dridilx.toFloat(),
                    dridily + view.scoreIcon.minimumHeight + 3 * lineSpacing.toFloat()
                )
                staticLayout.draw(canvas)
                canvas.translate(
                    (-dridilx).toFloat(),
                    (-(dridily + view.scoreIcon.minimumHeight + 3 * lineSpacing)).toFloat()
                )
                canvas.translate(tilx.toFloat(), tily.toFloat())
                drawDate(view, intervalLine, canvas, value.addTime)
                canvas.translate((-tilx).toFloat(), (-tily).toFloat())
            }
        }

        private fun drawDate(
            view: DreamView,
            intervalLine: Float,
            canvas: Canvas,
            currentTimeMillis: Long
        ) {
            // SimpleDateFormat uses the default time zone, so the shown date follows the device
            // setting.
            val yy = SimpleDateFormat("yy").format(Date(currentTimeMillis))
            val mm = SimpleDateFormat("MM").format(Date(currentTimeMillis))
            val dd = SimpleDateFormat("dd").format(Date(currentTimeMillis))
            // Each cell is twice the score text size wide and centered, so two-digit numbers and
            // their labels line up in one column.
            val ySl = StaticLayout(
                yy, view.scorePaint, view.scorePaint.textSize.toInt() * 2,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
            )
            val yTl = StaticLayout(
                "年", view.labelPaint, view.scorePaint.textSize.toInt() * 2,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
            )
            val mSl = StaticLayout(
                mm, view.scorePaint, view.scorePaint.textSize.toInt() * 2,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
            )
            val mTl = StaticLayout(
                "月", view.labelPaint, view.scorePaint.textSize.toInt() * 2,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
            )
            val dSl = StaticLayout(
                dd, view.scorePaint, view.scorePaint.textSize.toInt() * 2,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
            )
            val dTl = StaticLayout(
                "日", view.labelPaint, view.scorePaint.textSize.toInt() * 2,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
            )
            // Stacks number, label, number, label, number, label; each step moves down by that
            // line's text size plus intervalLine.
            ySl.draw(canvas)
            canvas.translate(0f, view.scorePaint.textSize + intervalLine)
            yTl.draw(canvas)
            canvas.translate(0f, view.labelPaint.textSize + intervalLine)
            mSl.draw(canvas)
            canvas.translate(0f, view.scorePaint.textSize + intervalLine)
            mTl.draw(canvas)
            canvas.translate(0f, view.labelPaint.textSize + intervalLine)
            dSl.draw(canvas)
            canvas.translate(0f, view.scorePaint.textSize + intervalLine)
            dTl.draw(canvas)
            // Five steps were taken, three after numbers and two after labels, so this single
            // translation brings the origin back to the top of the column.
            canvas.translate(
                0f,
                -3 * view.scorePaint.textSize - 2 * view.labelPaint.textSize - 5 * intervalLine
            )
        }

        private fun drawDateAt(
            trirx: Int,
            yFix: Int,
            trilx: Int,
            yFix1: Int,
            view: DreamView,
            intervalLine: Float,
            canvas: Canvas, right: Boolean, addTime: Long
        ) {
            // Moves to this side's date position, draws the column and moves back, so the caller's
            // canvas is left unchanged.
            if (right) {
                canvas.translate(trirx.toFloat(), yFix.toFloat())
                drawDate(view, intervalLine, canvas, addTime)
                canvas.translate((-trirx).toFloat(), (-yFix).toFloat())
            } else {
                canvas.translate(trilx.toFloat(), yFix1.toFloat())
                drawDate(view, intervalLine, canvas, addTime)
                canvas.translate((-trilx).toFloat(), (-yFix1).toFloat())
            }
        }

        private fun drawProgressWave(
            view: DreamView, dirx: Int, fixY: Int, dilx: Int, fixY1: Int,
            canvas: Canvas,
            right: Boolean,
            progress: Int
        ) {
            // Each call makes a new bitmap the size of the mask, which becomes the destination for
            // the MULTIPLY fill.
            val progressBitmap = Bitmap.createBitmap(
                view.dreamMask.minimumWidth,
                view.dreamMask.minimumHeight,
                Bitmap.Config.ARGB_8888
            )
            val progressCanvas = Canvas(progressBitmap)
            val messureWidth = view.dreamMask.minimumWidth
            val messureHeight = view.dreamMask.minimumHeight
            view.dreamMask.setBounds(0, 0, messureWidth, messureHeight)
            view.dreamMask.draw(progressCanvas)
            view.wavePath.reset()
            // The surface height comes from progress. Example: progress 75 with a mask 120 tall
            // puts the surface 30 from the top; 100 puts it at the top and 0 at the bottom.
            val waterStartY = (100 - progress) / 100f * view.dreamMask.minimumHeight
            // The path starts one full mask width left of the bitmap, so the wave still covers the
            // bitmap's whole width after shifting by up to two wave widths.
            view.wavePath.moveTo(
                -view.dreamMask.minimumWidth.toFloat(), waterStartY
            )
            // Six segments of waveWidth; even ones bend up and odd ones bend down by
            // waveAmplitude, each shifted right by shimmerOffset.
            for (i in 0..5) {
                view.wavePath.quadTo(
                    -view.dreamMask.minimumWidth.toFloat() + i.toFloat() * view.waveWidth +
                            view.waveWidth / 2 + view.shimmerOffset,
                    waterStartY - if (i % 2 == 0) view.waveAmplitude else -view.waveAmplitude,
                    -view.dreamMask.minimumWidth.toFloat() + i.toFloat() * view.waveWidth +
                            view.waveWidth + view.shimmerOffset,
                    waterStartY
                )
            }
            // Closes the shape down to the bitmap's bottom edge, so everything below the surface
            // is filled.
            view.wavePath.lineTo(
                view.dreamMask.minimumWidth.toFloat(),
                view.dreamMask.minimumHeight.toFloat()
            )
            view.wavePath.lineTo(
                -view.dreamMask.minimumWidth.toFloat(),
                view.dreamMask.minimumHeight.toFloat()
            )
            view.wavePath.close()
            // Drawn with MULTIPLY over the mask, so only the part inside the mask keeps the fill.
            progressCanvas.drawPath(view.wavePath, view.progressPaint)
            // The finished bitmap goes to this side's progress position on the scrolled canvas.
            if (right) {
                canvas.drawBitmap(
                    progressBitmap, dirx.toFloat(), fixY.toFloat(), view.bitmapPaint
                )
            } else {
                canvas.drawBitmap(
                    progressBitmap, dilx.toFloat(), fixY1.toFloat(), view.bitmapPaint
                )
            }
        }

        private fun drawTag(
            view: DreamView,
            lineSpacing: Int, dX: Int, tX: Int, yFix: Int, tY: Int, dX1: Int, yFix1: Int,
            canvas: Canvas, right: Boolean,
            tag: String
        ) {
            // The layout is one text size per character wide, so a tag usually fits on one line.
            val tLayout = StaticLayout(
                tag, view.tagPaint, view.tagPaint.textSize.toInt() * tag.length,
                Layout.Alignment.ALIGN_CENTER, 1f, lineSpacing.toFloat(), false
            )
            val topDisTd = view.resources.getDimension(LibR.dimen.default_gap_12).toInt()
            // Centers the tag background on the star: the star's middle, less half the text width,
            // less the padding. Here tX is the tag padding from drawFloors.
            val irx = dX + view.dreamStar.minimumWidth / 2 - tLayout.width / 2 - tX
            // The background's top sits tagHeight plus a 12 gap above the top of the star.
            val iry = yFix - tY - topDisTd
            val ilx = dX1 + view.dreamStar.minimumWidth / 2 - tLayout.width / 2 - tX
            val ily = yFix1 - tY - topDisTd
            val tirx = irx + tX
            // Centers the text vertically in the background. Example: tagHeight 56 and text size
            // 38 put the text 9 below the background's top.
            val tiry = iry + (tY.toFloat() - view.tagPaint.textSize).toInt() / 2
            val tilx = ilx + tX
            val tily = ily + (tY.toFloat() - view.tagPaint.textSize).toInt() / 2
            // The background may be null; it is then skipped and only the text is drawn.
            val bg = ModuleDream.createTagBackground(
                view.context,
                tag
            )
            // The shared tag paint gets this tag's color on every call, so each tag draws in its
            // own color.
            view.tagPaint.color = ModuleDream.getTagColor(view.context, tag)
            // The background width is the text width plus padding on both sides; its height is
            // tagHeight.
            val messureWidth = tX * 2 + tLayout.width
            val messureHeight = tY
            if (right) {
                bg?.setBounds(irx, iry, irx + messureWidth, iry + messureHeight)
                bg?.draw(canvas)
                canvas.translate(tirx.toFloat(), tiry.toFloat())
                tLayout.draw(canvas)
                canvas.translate((-tirx).toFloat(), (-tiry).toFloat())
            } else {
                bg?.setBounds(ilx, ily, ilx + messureWidth, ily + messureHeight)
                bg?.draw(canvas)
                canvas.translate(tilx.toFloat(), tily.toFloat())
                tLayout.draw(canvas)
                canvas.translate((-tilx).toFloat(), (-tily).toFloat())
            }
        }

        private fun drawTitle(
            view: DreamView,
            lineSpacing: Int,
            tirx: Int,
            tiry: Int,
            tilx: Int,
            tily: Int,
            canvas: Canvas,
            right: Boolean,
            title: String
        ) {
            // Titles longer than six characters keep their first six and end with three dots, each
            // on its own line.
            val lt = if (title.length > 6) {
                title.subSequence(0, 6)
                    .toString() + "." + "\n" + "." + "\n" + "."
            } else {
                title
            }
            // A layout only one text size wide wraps about one character per line, so the title
            // reads from top to bottom.
            val layout = StaticLayout(
                lt, 0, lt.length, view.titlePaint,
                view.titlePaint.textSize.toInt(), Layout.Alignment.ALIGN_CENTER,
                1f, lineSpacing.toFloat(), false
            )
            // The title shares the date's y and sits 64 gap units right of the star, beside the
            // date column.
            if (right) {
                canvas.translate(tirx.toFloat(), tiry.toFloat())
                layout.draw(canvas)
                canvas.translate(
                    (-tirx).toFloat(),
                    (-tiry).toFloat()
                )
            } else {
                canvas.translate(tilx.toFloat(), tily.toFloat())
                layout.draw(canvas)
                canvas.translate(
                    (-tilx).toFloat(),
                    (-tily).toFloat()
                )
            }
        }
    }
}
