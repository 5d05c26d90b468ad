/*
 * Copies PhotoListActivity's intent extras into its picList and position fields.
 * PhotoListActivity.onCreate reads those fields, so inject has to run on it before then.
 */
package com.calvilix.common.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.common.bean.MediaData;

import java.util.List;

/** Fills PhotoListActivity's @Autowired fields (ARouter's generated form; written by hand, no annotation processing here). */
public class PhotoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoListActivity substitute = (PhotoListActivity)target;
    if (null != serializationService) {
      // picList arrives as a JSON string; the anonymous TypeWrapper subclass keeps the
      // List<MediaData> element type for the parser.
      substitute.picList = serializationService.parseObject(substitute.getIntent().getStringExtra("picList"), new TypeWrapper<List<MediaData>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'picList' in class 'PhotoListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's own value serves as the default, so position stays 0 when the extra is absent.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
