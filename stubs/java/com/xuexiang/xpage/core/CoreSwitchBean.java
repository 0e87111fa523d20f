/* Stand-in for XPage's CoreSwitchBean (com.xuexiang.xpage): which page to open, how, and its arguments. */
package com.xuexiang.xpage.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.xuexiang.xpage.base.XPageFragment;

public class CoreSwitchBean implements Parcelable {
    public static final String KEY_SWITCH_BEAN = "SwitchBean";

    private final String mFragmentClassName;
    private Bundle mBundle;
    private boolean mNewActivity;
    private boolean mAddToBackStack = true;

    public <T extends XPageFragment> CoreSwitchBean(Class<T> clazz) {
        mFragmentClassName = clazz.getName();
    }

    protected CoreSwitchBean(Parcel in) {
        mFragmentClassName = in.readString();
        mNewActivity = in.readByte() != 0;
        mAddToBackStack = in.readByte() != 0;
        mBundle = in.readBundle(getClass().getClassLoader());
    }

    public String getFragmentClassName() {
        return mFragmentClassName;
    }

    public Bundle getBundle() {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        return mBundle;
    }

    public boolean isNewActivity() {
        return mNewActivity;
    }

    public CoreSwitchBean setNewActivity(boolean newActivity) {
        mNewActivity = newActivity;
        return this;
    }

    public boolean isAddToBackStack() {
        return mAddToBackStack;
    }

    public CoreSwitchBean setAddToBackStack(boolean addToBackStack) {
        mAddToBackStack = addToBackStack;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFragmentClassName);
        dest.writeByte((byte) (mNewActivity ? 1 : 0));
        dest.writeByte((byte) (mAddToBackStack ? 1 : 0));
        dest.writeBundle(mBundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoreSwitchBean> CREATOR = new Creator<CoreSwitchBean>() {
        @Override
        public CoreSwitchBean createFromParcel(Parcel in) {
            return new CoreSwitchBean(in);
        }

        @Override
        public CoreSwitchBean[] newArray(int size) {
            return new CoreSwitchBean[size];
        }
    };
}
