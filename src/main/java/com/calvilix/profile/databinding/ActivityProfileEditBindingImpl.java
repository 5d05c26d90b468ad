/*
 * Binds a User to the profile-edit screen, which has an included title bar, six included info rows
 * (nickname, sex, birthday, city, career, free money) and an avatar image. setUser stores the
 * user, sets a dirty bit and requests a rebind. executeBindings later copies and clears the flags,
 * reads the user's base fields and writes row titles, subtitles and the avatar into the included
 * bindings, then runs those bindings' own pending work. mDirtyFlags is the state shared by every
 * method: bits 0–6 stand for the included bindings, bit 7 for the user, bit 8 for a full refresh,
 * and bits 9–12 record which branch a null or sex test took during a pass.
 */
package com.calvilix.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.databinding.CommonInfoBinding;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.profile.BR;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding  {

    /**
     * Says which included layouts sit under which view index and which slot of the bindings array
     * each one fills, so that mapBindings can place them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 is the size of the bindings array and matches the count passed to mapBindings.
        // Every slot number used below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // View index 0 holds the title bar, stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {R.layout.common_title});
        // View index 1 holds all six info rows, stored in slots 4 to 9 in the order listed.
        sIncludes.setIncludes(1, 
            new String[] {"common_info", "common_info", "common_info", "common_info", "common_info", "common_info"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.common_info,
                R.layout.common_info,
                R.layout.common_info,
                R.layout.common_info,
                R.layout.common_info,
                R.layout.common_info});
        sViewsWithIds = new SparseIntArray();
        // The ll_portrait view is stored in slot 10 because it has an id but no binding
        // expression.
        sViewsWithIds.put(com.calvilix.profile.R.id.ll_portrait, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * mapBindings walks the inflated tree from root and fills an 11-element array using the two
     * static tables. The private constructor then casts each slot to its type.
     */
    public ActivityProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local fields the base class observes, matching ids 0–6 in
        // onFieldChange. The slots are passed by position, so their order must follow the base
        // constructor's parameter order and not slot order.
        super(bindingComponent, root, 7
            , (CommonInfoBinding) bindings[6]
            , (CommonInfoBinding) bindings[8]
            , (CommonInfoBinding) bindings[7]
            , (CommonInfoBinding) bindings[9]
            , (CommonImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (CommonInfoBinding) bindings[4]
            , (CommonInfoBinding) bindings[5]
            , (CommonTitleBinding) bindings[3]
            );
        // Each included binding is registered as a child of this one, so that this binding drives
        // its pending work through executeBindingsOn.
        setContainedBinding(this.birthdayInfo);
        setContainedBinding(this.careerInfo);
        setContainedBinding(this.cityInfo);
        setContainedBinding(this.freeMoneyInfo);
        // The tags that mapBindings used to locate views are cleared once the views are stored.
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.nickNameInfo);
        setContainedBinding(this.sexInfo);
        setContainedBinding(this.titleBinding);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // Sets bit 8 before any user exists. The first pass therefore writes the static titles
        // and, because the user mask 0x180 includes 0x100, also writes default subtitles for a
        // null user.
        invalidateAll();
    }

    /**
     * The flags are replaced with bit 8 rather than OR-ed with it. Every block in executeBindings
     * tests a mask that contains 0x100, or a bit set inside such a block, so bit 8 alone is enough
     * to redo everything. Each child is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        freeMoneyInfo.invalidateAll();
        nickNameInfo.invalidateAll();
        sexInfo.invalidateAll();
        careerInfo.invalidateAll();
        cityInfo.invalidateAll();
        birthdayInfo.invalidateAll();
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flags under the lock first, then asks each child in turn and returns at the
     * first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (freeMoneyInfo.hasPendingBindings()) {
            return true;
        }
        if (nickNameInfo.hasPendingBindings()) {
            return true;
        }
        if (sexInfo.hasPendingBindings()) {
            return true;
        }
        if (careerInfo.hasPendingBindings()) {
            return true;
        }
        if (cityInfo.hasPendingBindings()) {
            return true;
        }
        if (birthdayInfo.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only BR.user is accepted, and any other id returns false. A value that is not a User throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Views do not change here. The user is stored, bit 0x80 is set, observers of BR.user are
     * notified, and the next executeBindings pass reads it. A null user is accepted and produces
     * the default subtitles.
     */
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all seven included bindings so that their observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        nickNameInfo.setLifecycleOwner(lifecycleOwner);
        sexInfo.setLifecycleOwner(lifecycleOwner);
        birthdayInfo.setLifecycleOwner(lifecycleOwner);
        cityInfo.setLifecycleOwner(lifecycleOwner);
        careerInfo.setLifecycleOwner(lifecycleOwner);
        freeMoneyInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks the included binding whose change was reported; ids outside 0–6 return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBirthdayInfoChanged((CommonInfoBinding) object, fieldId);
            case 1 :
                return onCareerInfoChanged((CommonInfoBinding) object, fieldId);
            case 2 :
                return onCityInfoChanged((CommonInfoBinding) object, fieldId);
            case 3 :
                return onFreeMoneyInfoChanged((CommonInfoBinding) object, fieldId);
            case 4 :
                return onNickNameInfoChanged((CommonInfoBinding) object, fieldId);
            case 5 :
                return onTitleChanged((CommonTitleBinding) object, fieldId);
            case 6 :
                return onSexInfoChanged((CommonInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts, and any other field id returns false. Returning
     * true makes the base schedule a rebind, and the child is then refreshed through
     * executeBindingsOn. The six handlers below follow the same pattern with their own bit.
     */
    private boolean onFreeMoneyInfoChanged(CommonInfoBinding FreeMoneyInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNickNameInfoChanged(CommonInfoBinding NickNameInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSexInfoChanged(CommonInfoBinding SexInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCareerInfoChanged(CommonInfoBinding CareerInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCityInfoChanged(CommonInfoBinding CityInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBirthdayInfoChanged(CommonInfoBinding BirthdayInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(CommonTitleBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a setUser arriving during the pass sets
     * fresh bits for the next pass. Everything after the lock works on the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Receives the sex row text, either the male or the female string, computed in the block
        // below.
        String userUserBaseSexGetResourcesGetStringIntegerOneViewGetResourcesGetStringIntegerZeroUserField__userUserBaseCareer = null;
        String stringValueOfUserUserBaseFreeMoney = null;
        String stringValueOfUserUserBaseFreeMoneyInt0 = null;
        User user = mUser;
        String userUserBaseBirthday = null;
        String userUserBaseCareer = null;
        String userUserBaseCity = null;
        UserBase userUserBase = null;
        int userUserBaseSex1 = 0;
        Integer userUserBaseFreeMoney = null;
        String userUserBaseNickName = null;
        Integer userUserBaseSex = null;
        String userUserBasePortraitUrl = null;
        boolean booleanUserUserBaseFreeMoney = false;
        boolean userUserBaseSexInt1 = false;

        // Runs when the user changed (0x80) or a full refresh is pending (0x100).
        if ((dirtyFlags & 0x180L) != 0) {
            // A null user or null userBase leaves every value null and sex at 0. The rows then
            // show empty subtitles, except sex, which shows the female string, and free money,
            // which shows 0.
            if (user != null) {
                // read user.userBase
                userUserBase = user.getUserBase();
            }

            // All seven fields are read only when userBase exists; otherwise they keep the nulls
            // set above.
            if (userUserBase != null) {
                // read user.userBase.career
                userUserBaseCareer = userUserBase.getCareer();
                // read user.userBase.city
                userUserBaseCity = userUserBase.getCity();
                // read user.userBase.birthday
                userUserBaseBirthday = userUserBase.getBirthday();
                // read user.userBase.freeMoney
                userUserBaseFreeMoney = userUserBase.getFreeMoney();
                // read user.userBase.sex
                userUserBaseSex = userUserBase.getSex();
                // read user.userBase.nickName
                userUserBaseNickName = userUserBase.getNickName();
                // read user.userBase.portraitUrl
                userUserBasePortraitUrl = userUserBase.getPortraitUrl();
            }

            // read user.userBase.freeMoney != null
            booleanUserUserBaseFreeMoney = userUserBaseFreeMoney != null;
            // Records the branch in the local flags: 0x400 when free money is present, 0x200 when
            // it is null. The 0x400 test below formats the number only in the first case.
            if (booleanUserUserBaseFreeMoney) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

            // read user.userBase.sex, 0 when missing
            userUserBaseSex1 = ViewDataBinding.safeUnbox(userUserBaseSex);
            // read user.userBase.sex == 1
            userUserBaseSexInt1 = userUserBaseSex1 == 1;

            // Records the sex branch: 0x1000 when sex equals 1, otherwise 0x800.
            if ((dirtyFlags & 0x180L) != 0) {
                if (userUserBaseSexInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Sex 1 shows the male string and every other value shows the female string. For
            // example, sex null unboxes to 0 and gives female, and sex 2 also gives female.
            if (userUserBaseSexInt1) {
                userUserBaseSexGetResourcesGetStringIntegerOneViewGetResourcesGetStringIntegerZeroUserField__userUserBaseCareer = getRoot().getResources().getString(R.string.male);
            }
            else {
                userUserBaseSexGetResourcesGetStringIntegerOneViewGetResourcesGetStringIntegerZeroUserField__userUserBaseCareer = getRoot().getResources().getString(R.string.female);
            }
            userUserBaseSexGetResourcesGetStringIntegerOneViewGetResourcesGetStringIntegerZeroUserField__userUserBaseCareer = String.valueOf(userUserBaseSexGetResourcesGetStringIntegerOneViewGetResourcesGetStringIntegerZeroUserField__userUserBaseCareer);
        }
        // Example: free money 150 unboxes to 150 and becomes "150".
        if ((dirtyFlags & 0x400L) != 0) {
            // read String.valueOf(user.userBase.freeMoney)
            stringValueOfUserUserBaseFreeMoney = String.valueOf(ViewDataBinding.safeUnbox(userUserBaseFreeMoney));
        }

        // A present value uses the string formatted above; a null free money is shown as "0".
        if ((dirtyFlags & 0x180L) != 0) {
            if (booleanUserUserBaseFreeMoney) {
                stringValueOfUserUserBaseFreeMoneyInt0 = stringValueOfUserUserBaseFreeMoney;
            }
            else {
                stringValueOfUserUserBaseFreeMoneyInt0 = String.valueOf(0);
            }
        }
        // Titles and the back arrow do not depend on the user, so they are written only on a full
        // refresh, that is, after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            this.freeMoneyInfo.setTitle(getRoot().getResources().getString(R.string.personal_freemoney));
            this.nickNameInfo.setTitle(getRoot().getResources().getString(R.string.personal_name));
            this.sexInfo.setTitle(getRoot().getResources().getString(R.string.personal_sex));
            this.careerInfo.setTitle(getRoot().getResources().getString(R.string.personal_career));
            this.cityInfo.setTitle(getRoot().getResources().getString(R.string.personal_city));
            this.birthdayInfo.setTitle(getRoot().getResources().getString(R.string.personal_birthday));
            this.titleBinding.setTitle(getRoot().getResources().getString(com.calvilix.profile.R.string.profile_edit));
            this.titleBinding.setShowBack(true);
        }
        // Subtitles and the avatar are refreshed on every user change or full refresh. With no
        // user, the nickname, career, city and birthday rows receive null.
        if ((dirtyFlags & 0x180L) != 0) {
            this.freeMoneyInfo.setSubtitle(stringValueOfUserUserBaseFreeMoneyInt0);
            this.nickNameInfo.setSubtitle(userUserBaseNickName);
            // The avatar is reloaded from the portrait URL each time, even when the URL is
            // unchanged, and the default_portrait drawable is resolved and passed to the loader
            // along with it.
            ImageLoader2.load(this.avatar, userUserBasePortraitUrl, null, 0, 0.0F, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_portrait));
            this.sexInfo.setSubtitle(userUserBaseSexGetResourcesGetStringIntegerOneViewGetResourcesGetStringIntegerZeroUserField__userUserBaseCareer);
            this.careerInfo.setSubtitle(userUserBaseCareer);
            this.cityInfo.setSubtitle(userUserBaseCity);
            this.birthdayInfo.setSubtitle(userUserBaseBirthday);
        }
        // Runs each child's pending bindings now, so the values just set reach their views in this
        // same pass.
        executeBindingsOn(titleBinding);
        executeBindingsOn(nickNameInfo);
        executeBindingsOn(sexInfo);
        executeBindingsOn(birthdayInfo);
        executeBindingsOn(cityInfo);
        executeBindingsOn(careerInfo);
        executeBindingsOn(freeMoneyInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): birthdayInfo
        flag 1 (0x2L): careerInfo
        flag 2 (0x4L): cityInfo
        flag 3 (0x8L): freeMoneyInfo
        flag 4 (0x10L): nickNameInfo
        flag 5 (0x20L): titleBinding
        flag 6 (0x40L): sexInfo
        flag 7 (0x80L): user
        flag 8 (0x100L): null
        flag 9 (0x200L): user.userBase.freeMoney == null
        flag 10 (0x400L): user.userBase.freeMoney != null
        flag 11 (0x800L): user.userBase.sex != 1
        flag 12 (0x1000L): user.userBase.sex == 1
    flag mapping end*/
}
