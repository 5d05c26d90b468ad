// Stand-in for Umeng push (com.umeng.message), which is not used here (its served form carries
// native libraries that cannot load under Robolectric).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
