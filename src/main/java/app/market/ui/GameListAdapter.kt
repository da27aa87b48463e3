/*
 * Shows a list of StarlineGameItem rows with name, result and an open or closed status, found by
 * comparing each item's closeTime with the device clock when the row is bound. A tap sends the
 * bind-time close time and the tap-time clock to onGameClick. An open row whose resultDeclared is
 * exactly "false" goes to listener.onBid, any other open row shows a toast, and a closed row
 * vibrates and shakes.
 */
package app.market.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dalmenix.pm.R
import com.dalmenix.pm.Starline.Starline

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import model.StarlineGameItem

class GameListAdapter(
    starlineItemClick: Starline,
    val items: ArrayList<StarlineGameItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onBid(item : StarlineGameItem)
    }

    /**
     * This is a var and onGameClick reads it at tap time, so replacing it also changes what taps
     * on rows already bound do.
     */
    var listener: ItemClickListener = starlineItemClick

    /**
     * Holds the row's child views, looked up once when a row is inflated rather than on every
     * bind.
     */
    class GameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val gameNameView: TextView = itemView.findViewById(R.id.gamename)
        val gameResultView: TextView = itemView.findViewById(R.id.gameresult)
        val openImageView: ImageView = itemView.findViewById(R.id.gameopenimg)
        val closeImageView: ImageView = itemView.findViewById(R.id.gamecloseimg)
        val statusView: TextView = itemView.findViewById(R.id.marketopenclose)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns GameViewHolder.
        val gameHolder = holder as GameViewHolder
        val item = items[position]
        gameHolder.gameResultView.text = item.gameResult
        gameHolder.gameNameView.text = item.gameName

        // Get the current time
        val currentTime = LocalTime.now()
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        // closeTime must match "HH:mm:ss", such as "14:05:00"; any other form throws during
        // binding. Only the time of day is compared, with no date.
        val targetTime = LocalTime.parse(item.closeTime, formatter)

        // Check if targetTime is before current time
        if (targetTime.isBefore(currentTime)) {
            val diffInSeconds = ChronoUnit.SECONDS.between(currentTime, targetTime)
            val hours = diffInSeconds / 3600
            val minutes = (diffInSeconds % 3600) / 60
            val seconds = diffInSeconds % 60
            gameHolder.openImageView.visibility = View.GONE
            gameHolder.closeImageView.visibility = View.VISIBLE
            gameHolder.statusView.setTextColor(gameHolder.closeImageView.resources.getColor(R.color.red))
            gameHolder.statusView.text = "Market Close"
        }else{
            // Equal times also land here, so a row bound at exactly 14:00:00 with closeTime
            // "14:00:00" shows "Market Open".
            gameHolder.closeImageView.visibility = View.GONE
            gameHolder.openImageView.visibility = View.VISIBLE
            gameHolder.statusView.setTextColor(gameHolder.openImageView.resources.getColor(R.color.green))
            gameHolder.statusView.text = "Market Open"
        }

        // The click listener is set again on every bind, so a recycled row never keeps an earlier
        // item or position.
        gameHolder.itemView.setOnClickListener {
           // The close time is taken at bind and the clock at the tap, so a row left open past
           // its closing time is refused.
           onGameClick(targetTime, LocalTime.now(), item, this, position, gameHolder, it)
        }
    }

     companion object {
         fun onGameClick(
             targetTime: LocalTime,
             currentTime: LocalTime,
             item: StarlineGameItem,
             gameListAdapter: GameListAdapter,
             position: Int,
             gameHolder: GameViewHolder,
             itemView: View
         ) {
             // The check is strict, so a tap at exactly the close second is refused even if the
             // row was shown as open.
             if (targetTime.isAfter(currentTime)) {
                 // This is a plain string comparison, so "False", "no" or any other value shows
                 // the toast instead of bidding.
                 if (item.resultDeclared == "false") {
                     gameListAdapter.listener.onBid(item)
                 } else {
                     itemView.context?.let { context ->
                         Toast.makeText(context, "Open result is declared, no bidding allowed", Toast.LENGTH_SHORT).show()
                     }
                 }
             } else {
                 // Show feedback and vibrate the device
                 val vibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                 // API 26 and above use VibrationEffect; older devices use the deprecated long
                 // overload. Both vibrate for 500 ms.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                     vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                 } else {

                     @Suppress("DEPRECATION")
                     vibrator.vibrate(500)
                 }
                 // Shake animation
                 val shake = AnimationUtils.loadAnimation(itemView.context, R.anim.shake)
                 // gameHolder.itemView is the same view that received the click, so the tapped row
                 // is the one that shakes.
                 gameHolder.itemView.startAnimation(shake)
             }
         }
     }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.galistarline_list_item, parent, false)
        return GameViewHolder(view)
    }
}
