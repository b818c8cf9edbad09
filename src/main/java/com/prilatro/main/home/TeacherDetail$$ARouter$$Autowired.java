/*
 * Copies the "id" string extra of the activity's launching Intent into its id field, which
 * getTeacherDetail sends to the server. The field is null when the extra is absent.
 */
package com.prilatro.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeacherDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherDetail substitute = (TeacherDetail)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
