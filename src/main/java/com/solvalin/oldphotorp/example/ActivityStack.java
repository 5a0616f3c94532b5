/*
 * Keeps a process-wide stack of Activity objects, bottom to top in push order, behind a lazily
 * created singleton. Callers push each activity, then read the top or the one beneath it, and
 * finish activities one at a time, by exact class, down to a class, or all at once. The stack is a
 * static field created together with the instance, so most methods expect getInstance to have run
 * first.
 */
package com.solvalin.oldphotorp.example;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {
		
	private static volatile ActivityStack instance;
	private static Stack<Activity> activityStack;
	
	private ActivityStack() {}
	 
    /**
     * Double-checked locking on a volatile field: only the first caller through the lock builds
     * the instance and the shared stack, and later calls skip the lock.
     */
    public static ActivityStack getInstance() {
        if(instance == null) {    
            synchronized(ActivityStack.class) {
                if(instance == null) {
                	instance =  new ActivityStack();
                	activityStack = new Stack<Activity>();
               }
            }
        }
        return instance;
   }
    /**
     * Finishes every tracked activity and then asks the system to restart the package; when that
     * fails, the process exits if exitOnFail is true.
     */
    public void restartApp(Context context, Boolean exitOnFail) {
		try {
			finishAllActivities();
			ActivityManager activityMgr = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityMgr.restartPackage(context.getPackageName());
		} catch (Exception e) {
			// Boolean.TRUE.equals treats a null flag as false, so the failure is then silently
			// swallowed.
			if (Boolean.TRUE.equals(exitOnFail)) {
				System.exit(0);
			}
		}
	}
    public void push(Activity activity){
    	if(activityStack == null){
    		activityStack = new Stack<Activity>();
    	}
    	activityStack.add(activity);
    }
    
    public Activity currentActivity() {
		Activity activity = null;
		try {
			// lastElement throws on an empty stack, and the catch turns that into a null result.
			activity = (Activity) activityStack.lastElement();
		} catch (Exception e) {
		}
		return activity;
	}
    
    public void finishCurrent() {
        finishActivity(activityStack.lastElement());
    }
    
	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
    
    public void finishActivitiesByClass(Class<?> cls){
        try {
        	// Iterates over a copy because finishActivity removes entries from activityStack
        	// during the loop. Matching is by exact class, so subclasses stay.
        	for (Activity activity : new ArrayList<>(activityStack)) {
        		if (activity.getClass().equals(cls) ) {
                    finishActivity(activity);    
                }
            }
		} catch (Exception e) {
		    e.printStackTrace();
		}
    }
    

    public void finishAllActivities() {
        int size = activityStack.size();
        // Finishes by index from bottom to top without removing anything, so the indices stay
        // valid; the single clear afterwards empties the stack.
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }
    
    public boolean isTopActivity(Class<?> clazz) {
        boolean resule = false;
        if (activityStack != null) {
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                if (clazz == activityStack.peek().getClass()) {
                    resule = true;
                    break;
                }
            }
        }
        return resule;
    }
    
    public Activity getPreviousActivity(){
    	// Index of the entry just below the top: with three activities this is 1; with fewer than
    	// two it is negative and null is returned.
    	int size = activityStack.size()-2;
    	if (size < 0) {
    	  return null;
    	} else {
    	  return activityStack.get(size);
    	}
    }
    
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }
    
    public void popUntilClass(Class<?> clazz){
        // Each pass finishes the top activity, and finishActivity removes it, so the stack shrinks
        // until the top's exact class equals clazz or nothing is left; the matching activity
        // itself stays.
        while(activityStack.size() != 0){
        	
        	if(activityStack.peek().getClass() == clazz){
        		break;
        	}else{
        		 finishActivity((Activity)activityStack.peek());
        	}
        }
    }
    
}
