/*
 * Copies type and id from MyAboutsActivity's launching Intent into its fields when ARouter
 * injection runs; type keeps its current value if that extra is absent, while id becomes null.
 */
package com.prilatro.main.aboutsports;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAboutsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAboutsActivity substitute = (MyAboutsActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
