/*
 * Injects the launching intent's "id" string extra into the id field of the StadiumsDetail passed
 * to inject.
 */
package com.prilatro.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StadiumsDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StadiumsDetail substitute = (StadiumsDetail)target;
    // The cast needs a StadiumsDetail target, and a missing extra leaves id null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
