/*
 * ARouter injector for VideoDetail: inject fetches ARouter's SerializationService, casts the
 * target and copies the launching intent's "id" string extra into its id field.
 */
package com.prilatro.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetail substitute = (VideoDetail)target;
    // A missing extra leaves id null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
