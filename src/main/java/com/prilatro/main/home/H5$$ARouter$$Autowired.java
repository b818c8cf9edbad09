/*
 * Copies launch extras from an H5 activity's Intent into its @Autowired fields when ARouter runs
 * injection on it. String extras are copied directly, so a missing key leaves the field null. The
 * three int extras fall back to the field's current value, so a missing key keeps it unchanged (0
 * on a new activity).
 */
package com.prilatro.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an H5 instance. Any other object fails this cast with ClassCastException
    // before any field is set.
    H5 substitute = (H5)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.shareUrl = substitute.getIntent().getStringExtra("shareUrl");
    substitute.shareImagePath = substitute.getIntent().getStringExtra("shareImagePath");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.moretitle = substitute.getIntent().getStringExtra("moretitle");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.expflag = substitute.getIntent().getStringExtra("expflag");
    substitute.classid = substitute.getIntent().getStringExtra("classid");
    substitute.schooltype = substitute.getIntent().getStringExtra("schooltype");
    substitute.matchid = substitute.getIntent().getStringExtra("matchid");
    substitute.buttonFlag = substitute.getIntent().getIntExtra("buttonFlag", substitute.buttonFlag);
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.inputJs = substitute.getIntent().getIntExtra("inputJs", substitute.inputJs);
  }
}
