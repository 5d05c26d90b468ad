/*
 * Singleton that registers the User class against the item_user layout as a global view type, but
 * only when init runs where ProcessUtils reports the main process.
 */
package com.calvilix.profile;

import com.calvilix.common.bean.User;
import com.calvilix.lib.utils.ProcessUtils;
import com.calvilix.lib.view.CommonMultiTypeDelegate;

import org.jetbrains.annotations.NotNull;

public final class ProfileInitializer {

    @NotNull
    public static final ProfileInitializer INSTANCE = new ProfileInitializer();

    private ProfileInitializer(){}

    private final void registerUserViewType(){
        CommonMultiTypeDelegate.Companion.registerGlobalType(User.class, R.layout.item_user);
    }

    public final void init(){
        // Any other process skips registration, so calling init there does nothing.
        if (ProcessUtils.INSTANCE.isMainProcess()){
            registerUserViewType();
        }
    }
}
