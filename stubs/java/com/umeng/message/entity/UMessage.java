// Stand-in for Umeng push (com.umeng.message), which is not used here (its served form carries
// native libraries that cannot load under Robolectric). A pushed message.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();
}
