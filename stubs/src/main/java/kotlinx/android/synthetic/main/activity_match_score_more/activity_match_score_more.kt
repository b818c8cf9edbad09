// Stand-in for the Kotlin Android Extensions view properties of layout activity_match_score_more.
package kotlinx.android.synthetic.main.activity_match_score_more

import android.app.Activity
import android.widget.TextView
import com.bhxdty.prilatro.R

val Activity.name_tv: TextView get() = findViewById<TextView>(R.id.name_tv)!!
val Activity.rank_tv: TextView get() = findViewById<TextView>(R.id.rank_tv)!!
val Activity.score_tv: TextView get() = findViewById<TextView>(R.id.score_tv)!!
val Activity.see_score_btn: TextView get() = findViewById<TextView>(R.id.see_score_btn)!!
