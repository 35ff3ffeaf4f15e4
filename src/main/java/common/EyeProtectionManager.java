/*
 * Keeps one translucent colour filter view on top of each activity's content while eye protection
 * is on. A process-wide singleton holds the enable flag and the colour. start and stop flip the
 * flag and update the given activity at once. After init registers the singleton for lifecycle
 * callbacks, each resumed activity gets the filter added or removed to match the flag. The filter
 * is found again by its class tag, so a repeated show reuses the same view and only recolours it.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays a translucent filter in the set colour over the activity while eye protection is on. Once
 * init has run, the filter follows the app's activities as they resume.
 */
public class EyeProtectionManager implements Application.ActivityLifecycleCallbacks {
    private static final float FILTER_ALPHA = 0.3f;
    /**
     * Created lazily under the class lock in getInstance; the setters return it so calls can be
     * chained.
     */
    private static EyeProtectionManager instance;

    private boolean enable;
    private int color;

    public static synchronized EyeProtectionManager getInstance() {
        if (instance == null) {
            instance = new EyeProtectionManager();
        }
        return instance;
    }

    public EyeProtectionManager setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public EyeProtectionManager setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Without this registration, only the activity passed to start or stop is updated, because
     * onActivityResumed is never called.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void start(Activity activity) {
        enable = true;
        show(activity);
    }

    public void stop(Activity activity) {
        enable = false;
        hide(activity);
    }

    private void show(Activity activity) {
        View filter = findFilter(activity);
        if (filter == null) {
            filter = new View(activity);
            // The class object is the tag that findFilter looks up, so show adds at most one
            // filter to a content view.
            filter.setTag(EyeProtectionManager.class);
            filter.setClickable(false);
            filter.setAlpha(FILTER_ALPHA);
            // Added as the last child and sized to match the parent, so it is drawn over the whole
            // existing content.
            content(activity).addView(filter, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Set on every show, so a colour changed through setColor takes effect on the next show
        // even when the view already exists.
        filter.setBackgroundColor(color);
    }

    private void hide(Activity activity) {
        View filter = findFilter(activity);
        if (filter != null) {
            content(activity).removeView(filter);
        }
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static View findFilter(Activity activity) {
        return content(activity).findViewWithTag(EyeProtectionManager.class);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Reapplied on each resume, so an activity coming back to the front reflects a start or
        // stop made on another activity meanwhile.
        if (enable) {
            show(activity);
        } else {
            hide(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
