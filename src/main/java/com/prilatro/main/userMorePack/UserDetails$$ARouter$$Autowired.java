/*
 * Fills a UserDetails instance from its launch Intent. usercode and id are read as string extras,
 * and type is read as an int extra that keeps the field's current value when the extra is absent.
 */
package com.prilatro.main.userMorePack;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserDetails$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserDetails substitute = (UserDetails)target;
    substitute.usercode = substitute.getIntent().getStringExtra("usercode");
	  substitute.id = substitute.getIntent().getStringExtra("id");
	  substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
