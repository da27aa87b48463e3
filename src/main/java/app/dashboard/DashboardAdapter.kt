/*
 * Shows a list of GameItem records as cards with name, result, open and close times, and a market
 * status. The status comes from comparing the current clock with the close time parsed as
 * HH:mm:ss. Tapping a card goes through handleCardClick, which checks the clock again at tap time.
 * If the market is open it forwards the item to the item listener; if closed it vibrates and
 * shakes the card. The chart icon always forwards to the chart listener, and both listeners come
 * from the MainDashboard instances passed to the constructor.
 */
package app.dashboard

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalmenix.pm.Dashboard.MainDashboard
import com.dalmenix.pm.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import model.GameItem

/**
 * Both listener arguments are assigned to ClickListener fields, so MainDashboard has to implement
 * ClickListener.
 */
class DashboardAdapter(
    DashItemClick: MainDashboard,
    DashChartClick: MainDashboard,
    private val items: ArrayList<GameItem>):
    RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder>() {
    private var itemClickListener: ClickListener = DashItemClick
    @JvmField var chartClickListener: ClickListener = DashChartClick

    /**
     * onItemClick is called only for markets still open at tap time, while onChartClick is called
     * from the chart icon whatever the status.
     */
    interface ClickListener {
        fun onItemClick(item: GameItem)
        fun onChartClick(item: GameItem)

    }

    companion object {
        // Function to handle card click
        @JvmStatic
        fun handleCardClick(
            nowTime: LocalTime, closeTime: LocalTime, adapter: DashboardAdapter,
            item: GameItem, position: Int, holder: DashboardViewHolder, context: View
        ) {
            // Uses the close time captured at bind and the clock at the tap; equal times count as
            // closed because isAfter is strict.
            if (closeTime.isAfter(nowTime)) {
                // Market is still open
                val duration = ChronoUnit.SECONDS.between(nowTime, closeTime)
                // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds.
                val diffHours = duration / 3600 // Calculate the number of full hours
                val diffMinutes = duration % 3600 / 60 // Get the remaining minutes after subtracting hours
                val diffSeconds = duration % 60 // Get the remaining seconds after subtracting minutes

                // Market is open, call the click listener
                adapter.itemClickListener.onItemClick(item)
            } else {
                // Market is closed: vibrate and shake the card
                val vibrator: Vibrator = context.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // VibrationEffect exists only from API 26 (O), so older devices use the
                // millisecond overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            500,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    // deprecation suppressed because handled the new implementation
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(500)
                }
                // The shake plays on the card layout, the same view that received the tap.
                val shake: Animation = AnimationUtils.loadAnimation(context.context, R.anim.shake)
                holder.itemLayout.startAnimation(shake)

            }
        }
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        val item = items[position]
        val userString = SpannableString(item.result)
        // Enlarges characters 4 and 5 (the end index is exclusive) to 1.3x, so result must be at
        // least 6 characters or setSpan throws.
        userString.setSpan(RelativeSizeSpan(1.3f), 4, 6, 0) // set size
        holder.resultText.text = userString
        holder.nameText.text = item.name
        holder.openTimeText.text = "Open "+item.openTime
        holder.closeTimeText.text = "Close "+item.closeTime

        // Current time and the market's close time
        val nowTime = LocalTime.now()
        // Throws DateTimeParseException unless closeTime has seconds: "21:30:00" parses, but
        // "21:30" does not. The parsed value is captured by the click lambda below.
        val closeTime = LocalTime.parse(item.closeTime, DateTimeFormatter.ofPattern("HH:mm:ss"))
        // Set a click listener for the item layout

        holder.itemLayout.setOnClickListener {
            // Passes a fresh time, so a card bound while open but tapped after closing counts as
            // closed even though it was not rebound.
            handleCardClick(LocalTime.now(), closeTime, this, item, position, holder, it)
        }

        // Decided only at bind time, so the icon and text stay the same until the row is rebound.
        // For example, with close 18:00:00 and now 17:59:59 the card shows open, and at exactly
        // 18:00:00 it shows closed.
        if(closeTime.isAfter(nowTime)){
            val diffSeconds = ChronoUnit.SECONDS.between(nowTime, closeTime) // Total seconds until close

            val hours = diffSeconds / 3600
            val remainingSeconds = diffSeconds % 3600
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60


            holder.openIcon.visibility=View.VISIBLE
            holder.closeIcon.visibility=View.GONE
            holder.marketStatusText.text="Market Open"
        }else{
            holder.closeIcon.visibility=View.VISIBLE
            holder.openIcon.visibility=View.GONE
            holder.marketStatusText.text="Market Close"
        }

        // Uses the current chartClickListener, which can be replaced through the public field.
        holder.chartButton.setOnClickListener {
            chartClickListener.onChartClick(item)

        }


    }



    override fun getItemCount(): Int = items.size

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dashboard_list_item, parent, false)
        return DashboardViewHolder(view)
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse these references
     * instead of calling findViewById.
     */
    class DashboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = itemView.findViewById(R.id.gamename)
        val resultText: TextView = itemView.findViewById(R.id.gameresult)
        val openTimeText: TextView = itemView.findViewById(R.id.opentime)
        val marketStatusText: TextView = itemView.findViewById(R.id.marketopenclose)
        val closeTimeText: TextView = itemView.findViewById(R.id.closetime)
        val openIcon: ImageView = itemView.findViewById(R.id.gameopenimg)
        val closeIcon: ImageView = itemView.findViewById(R.id.gamecloseimg)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.listitem_cl)
        val chartButton: ImageView = itemView.findViewById(R.id.imgchart)

        init {
            val layout: LinearLayout = itemView.findViewById(R.id.ll_time)
        }
    }
}
