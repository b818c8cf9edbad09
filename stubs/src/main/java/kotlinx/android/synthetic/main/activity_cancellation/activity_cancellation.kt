// Stand-in for the Kotlin Android Extensions view properties of layout activity_cancellation.
// server_error and net_error in CancellationActivity are R.string names, not views.
package kotlinx.android.synthetic.main.activity_cancellation

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.bhxdty.prilatro.R

val Activity.linBack: LinearLayout get() = findViewById<LinearLayout>(R.id.linBack)!!
val Activity.message_tv: TextView get() = findViewById<TextView>(R.id.message_tv)!!
val Activity.tvsubmit: TextView get() = findViewById<TextView>(R.id.tvsubmit)!!
