// Stand-in for kongzue BaseFramework's AppManager (com.kongzue.baseframework.util): the live
// BaseActivity instances, finished by class or all at once.
package com.kongzue.baseframework.util;

import com.kongzue.baseframework.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<BaseActivity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public void deleteActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    public void killActivity(Class<?> cls) {
        for (BaseActivity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) a.finish();
        }
    }

    public void killAllActivity() {
        for (BaseActivity a : new ArrayList<>(activities)) a.finish();
    }
}
