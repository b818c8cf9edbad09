/*
 * Copies the launching Intent's "id" and "type" extras into the activity's fields. When an extra
 * is absent, id becomes null, while type keeps whatever value it already held.
 */
package com.prilatro.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StadiusDetaiAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StadiusDetaiAllActivity substitute = (StadiusDetaiAllActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
