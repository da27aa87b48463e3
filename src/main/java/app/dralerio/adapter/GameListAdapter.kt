/*
 * Shows a list of game rows, each with its name, result and an open or closed market status found
 * by comparing the current time with the item's openTime. The adapter takes its listener from the
 * GaliDesawar argument and fills each row in onBindViewHolder. Taps go to onItemClicked, which
 * passes open rows with no declared result to that listener and answers closed rows with a
 * vibration and a shake animation. Rows come straight from the items list as passed, and the
 * adapter itself never changes that list.
 */
package app.dralerio.adapter

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dalmenix.pm.GaliDesawar.GaliDesawar
import com.dalmenix.pm.R
import model.GameItemModel
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class GameListAdapter(GaliItemClick: GaliDesawar, val items: ArrayList<GameItemModel>,):

    RecyclerView.Adapter<GameListAdapter.GameViewHolder>() {

    var listener: ItemClickListener

    interface ItemClickListener{
        fun onItemClick(item: GameItemModel)
    }

    init {
        // GaliDesawar is stored as the ItemClickListener, so it has to implement that interface
        // for this assignment to compile.
        this.listener=GaliItemClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.galistarline_list_item, parent, false)
        return GameViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val item = items[position]

        holder.resultView.text=item?.result
        holder.nameView.text= item?.name

        // The time is read once per bind for the status shown. The tap handler below reads the
        // clock again, so the open/closed decision reflects when the row is tapped.
        val currentTime = LocalTime.now()
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        // openTime must match HH:mm:ss, for example "14:30:00", or parse throws during binding;
        // with that value the row shows closed at 15:00:00 and open at 14:00:00.
        val closeTime = LocalTime.parse(item?.openTime, formatter)


        // A cutoff equal to now is not before it, so the row shows open; the tap check uses
        // isAfter, so a tap in that same second takes the closed branch.
        if (closeTime.isBefore(currentTime)) {
            val seconds=ChronoUnit.SECONDS.between(currentTime, closeTime)
            val hours=seconds/3600
            val min=(seconds%3600)/60
            val scond=seconds%60


            // Both images and the colour are set on every bind because holders are reused, and an
            // untouched view would keep the state of the row it showed before.
            holder.openImage.visibility = View.GONE  // Hide open image
            holder.closeImage.visibility = View.VISIBLE  // Show close image
            holder.statusView.setTextColor(holder.closeImage.resources.getColor(R.color.red))
            // Update status TextView
            holder.statusView.text = "Market Close"

        } else {
            holder.closeImage.visibility = View.GONE  // Hide close image
            holder.openImage.visibility = View.VISIBLE  // Show open image
            holder.statusView.setTextColor(holder.openImage.resources.getColor(R.color.green))
            // Update status TextView
            holder.statusView.text = "Market Open"

        }
        // The lambda keeps closeTime and item from this bind but reads the clock only when the tap
        // happens.
        holder.itemView.setOnClickListener {
            onItemClicked(LocalTime.now(), closeTime, item, this, position, holder, it)
        }
    }

    companion object {
        /** A row tap: an open market without a declared result goes to the listener; a closed one shakes. */
        @JvmStatic
        fun onItemClicked(
            currentTime: LocalTime, closeTime: LocalTime, item: GameItemModel, adapter: GameListAdapter,
            position: Int, holder: GameViewHolder, it: View
        ) {
            val listener = adapter.listener

            if (closeTime.isAfter(currentTime))
            {
                // Only the exact string "false" lets the tap through to the listener; null or any
                // other value shows the toast instead.
                if(item?.openResultStatus=="false")
                {
                    listener.onItemClick(item)
                }
                else
                {
                    Toast.makeText(holder.itemView.context, "Open result is declared, no bidding allowed", Toast.LENGTH_SHORT).show()

                }

            }
            else
            {

                val vibrator = holder.itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // VibrationEffect exists from API 26; older devices fall back to the duration-only
                // overload, and both paths vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(500)
                }
                val shake: Animation = AnimationUtils.loadAnimation(it.context, R.anim.shake)
                holder.itemView.startAnimation(shake)
            }
        }


    }

     /**
      * Each view is looked up once when the holder is created and then reused across every later
      * bind.
      */
     class GameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(R.id.gamename)
        val resultView: TextView = itemView.findViewById(R.id.gameresult)
        val openImage: ImageView = itemView.findViewById(R.id.gameopenimg)
        val closeImage: ImageView = itemView.findViewById(R.id.gamecloseimg)
        val statusView: TextView = itemView.findViewById(R.id.marketopenclose)




    }

    override fun getItemCount(): Int = items.size
}
