/*
 * Fills MomentDetailActivity's moment and comment fields from its intent: each extra is a JSON
 * string that ARouter's SerializationService parses into a Moment or a Comment.
 */
package com.calvilix.moment.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.common.bean.Comment;
import com.calvilix.common.bean.Moment;

/** Fills MomentDetailActivity's @Autowired fields (ARouter's generated form; written by hand, no annotation processing here). */
public class MomentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up anew on every inject. A null result means no implementation is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MomentDetailActivity substitute = (MomentDetailActivity)target;
    // Without the service the field keeps its value and only an error is logged. The same holds
    // for comment below.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type Moment at runtime, so
      // parseObject knows what to build.
      substitute.moment = serializationService.parseObject(substitute.getIntent().getStringExtra("moment"), new TypeWrapper<Moment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'moment' in class 'MomentDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.comment = serializationService.parseObject(substitute.getIntent().getStringExtra("comment"), new TypeWrapper<Comment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'comment' in class 'MomentDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
