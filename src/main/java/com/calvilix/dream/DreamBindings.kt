/*
 * Data binding adapters that style dream and tag views: a status icon, a tag chip, a progress
 * graph, a status-coloured rounded background and a plain tag chip. Each adapter returns early on
 * a null value, leaving the view as it was. The two status adapters share one rule: complete and
 * stopped map directly, otherwise the completion date decides between failed and, if not yet due,
 * main or ordinary.
 */
package com.calvilix.dream

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import chart.GraphPoint
import com.calvilix.common.bean.DreamBo
import com.calvilix.common.bean.DreamTag
import com.calvilix.common.db.Dream
import com.calvilix.common.jgraph.graph.JcoolGraph
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@BindingAdapter("dreamStatus")
@SuppressLint("SimpleDateFormat")
@Throws(ParseException::class)
fun setDreamStatus(imageView: ImageView, dream: Dream?) {
    dream ?: return
    when (dream.status) {
        Dream.STATUS_COMPLETE -> {
            imageView.setImageResource(R.drawable.dream_status_complete)
        }
        Dream.STATUS_STOP -> {
            imageView.setImageResource(R.drawable.dream_status_stop)
        }
        else -> {
            // completeTime must match the year-month-day pattern or ParseException is thrown; the
            // parsed date is midnight of that day, so on the due day itself it already counts as
            // past and shows the failed icon.
            val date = SimpleDateFormat("yyyy年MM月dd日").parse(dream.completeTime)
            if (date.before(Date(System.currentTimeMillis()))) {
                imageView.setImageResource(R.drawable.dream_status_fail)
            } else {
                if (dream.isMain) {
                    imageView.setImageResource(R.drawable.dream_status_main)
                } else {
                    // Resource 0 clears any icon left over from a previously bound dream.
                    imageView.setImageResource(0)
                }
            }
        }
    }
}

@BindingAdapter("dreamTag")
fun setDreamTag(view: TextView, tag: DreamTag?) {
    tag ?: return
    // A selected tag gets the drawable from createTagDrawable and black text; an unselected one
    // uses the tag's own colour for both background and text.
    val drawable = if (tag.isSelect) {
        ModuleDream.createTagDrawable(view.context, tag.name)
    } else {
        ModuleDream.createTagBackground(view.context, tag.name)
    }

    view.background = drawable
    view.setTextColor(
        if (tag.isSelect) {
            view.resources.getColor(com.calvilix.lib.R.color.text_black)
        } else {
            ModuleDream.getTagColor(view.context, tag.name)
        }
    )
}

@BindingAdapter("graph")
fun setGraph(jcoolGraph: JcoolGraph, dream: DreamBo?) {
    dream ?: return
    val points = arrayListOf<GraphPoint>()
    dream.markerList?.forEach {
        val p = GraphPoint(it.progress, Color.parseColor("#738ffe"))
        p.setLabel(it.progress.toString() + "%")
        p.setMaxValue(100f)
        // Inserting at index 0 reverses the markerList order; each point is scaled against 100 and
        // labelled like 40%.
        points.add(0, p)
    }
    jcoolGraph.setLinePointRadio(jcoolGraph.lineWidth * 2)
    jcoolGraph.lineShowStyle = 4
    jcoolGraph.setPaintShaderColors(Color.RED, Color.parseColor("#E79D23"),
            Color.parseColor("#FFF03D"), Color.parseColor("#A9E16F"), Color.parseColor("#75B9EF"))
    jcoolGraph.setScrollable(false)
    jcoolGraph.feedData(points)
    jcoolGraph.animateShow()
}

@BindingAdapter("starStatus")
@SuppressLint("SimpleDateFormat")
fun setStarStatus(view: TextView, dream: Dream?) {
    dream ?: return
    val drawable = GradientDrawable()
    drawable.cornerRadius =
            view.context.resources
                    .getDimension(com.calvilix.lib.R.dimen.default_gap_100)
    drawable.shape = GradientDrawable.RECTANGLE
    when (dream.status) {
        Dream.STATUS_COMPLETE -> {
            drawable.setColor(view.resources.getColor(R.color.dream_status_complete))
        }
        Dream.STATUS_STOP -> {
            drawable.setColor(view.resources.getColor(R.color.dream_status_stop))
        }
        else -> {
            // Same date rule as setDreamStatus, but a non-main dream that is still due gets the
            // processing colour instead of no marker.
            val date = SimpleDateFormat("yyyy年MM月dd日").parse(dream.completeTime)
            if (date.before(Date(System.currentTimeMillis()))) {
                drawable.setColor(view.resources.getColor(R.color.dream_status_fail))
            } else if (dream.isMain) {
                drawable.setColor(view.resources.getColor(R.color.dream_status_main))
            } else {
                drawable.setColor(view.resources.getColor(R.color.dream_status_processing))
            }
        }
    }
    view.background = drawable
}

@BindingAdapter("starTag")
fun setStarTag(view: TextView, tag: String?) {
    tag ?: return
    // Unlike setDreamTag there is no selected state; the chip always uses the tag's own colours.
    view.background = ModuleDream.createTagBackground(view.context, tag)
    view.setTextColor(ModuleDream.getTagColor(view.context, tag))
}
