// Stand-in for the Kotlin Android Extensions view properties of layout activity_login_by_onekey.
package kotlinx.android.synthetic.main.activity_login_by_onekey

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.bhxdty.prilatro.R

/**
 * Not cached, and a missing id throws here; the plugin caches views per activity and gives null.
 */
val Activity.phone_tv: TextView get() = findViewById<TextView>(R.id.phone_tv)!!
val Activity.password_btn: TextView get() = findViewById<TextView>(R.id.password_btn)!!
val Activity.tvSumit: TextView get() = findViewById<TextView>(R.id.tvSumit)!!
val Activity.jump_btn: TextView get() = findViewById<TextView>(R.id.jump_btn)!!
val Activity.need_under_mode: LinearLayout get() = findViewById<LinearLayout>(R.id.need_under_mode)!!
val Activity.need_under_check: CheckBox get() = findViewById<CheckBox>(R.id.need_under_check)!!
