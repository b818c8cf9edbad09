/*
 * Shows a ranking detail built entirely from intent extras: the name, rank and score strings, each
 * made non-null before display. The certificate button is shown only when the "certificateid"
 * extra is non-empty. Its click opens one of two certificate screens, chosen by the "ctype" extra,
 * and passes the "id" extra on.
 */
package com.prilatro.main.match.matchHomePack.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bhxdty.prilatro.R
import com.selbetia.utils.MyTextUtils
import com.prilatro.base.BaseActivity
import com.prilatro.main.match.matchHomePack.Activity.MatchCertificatePack.MatchCertificateActivity
import com.prilatro.main.match.matchHomePack.Activity.MatchCertificatePack.MatchCertificateByRopeActivity

import kotlinx.android.synthetic.main.activity_match_score_more.*

class MatchScoreMoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_score_more)
        intoData()
    }

    private fun intoData() {
        name_tv.text=MyTextUtils.getNotNullString(intent.getStringExtra("name"))
        rank_tv.text=MyTextUtils.getNotNullString(intent.getStringExtra("rank"))
        score_tv.text=MyTextUtils.getNotNullString(intent.getStringExtra("score"))
        // Only whether certificateid is present decides visibility; its value is never forwarded,
        // the separate "id" extra is.
        if (MyTextUtils.isEmpty(intent.getStringExtra("certificateid"))){
            see_score_btn.visibility=View.GONE
        }else{
            see_score_btn.visibility=View.VISIBLE
            // ctype and id are read once here and captured by the listener, so the click uses
            // these values rather than reading the intent again.
            val ctype=MyTextUtils.getNotNullString(intent.getStringExtra("ctype"))
            val id=MyTextUtils.getNotNullString(intent.getStringExtra("id"))
            see_score_btn.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    // ctype "2" opens the rope certificate screen. Any other value, including the
                    // empty string from a missing extra, opens MatchCertificateActivity.
                    if ("2"==ctype){
                        var intent=Intent(context,
                            MatchCertificateByRopeActivity::class.java)
                        intent.putExtra("id",id)
                        context.startActivity(intent)
                    }else{
                        var intent=Intent(context,
                            MatchCertificateActivity::class.java)
                        intent.putExtra("id",id)
                        context.startActivity(intent)
                    }
                }
            })
        }
    }

    // Returns the page's display name, "ranking details".
    override fun getActivityName(): String {
        return "名次详情"
    }

}
