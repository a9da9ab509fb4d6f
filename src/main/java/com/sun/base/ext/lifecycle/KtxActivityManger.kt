/*
 * Tracks every activity of the app once init has registered the callbacks: each is added when
 * created and removed when destroyed. finishAllActivity then finishes every activity still in the
 * list.
 */
package com.sun.base.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the live activities, from onCreate to onDestroy.
 */
object KtxActivityManger {
    private val activities = mutableListOf<Activity>()

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun finishAllActivity() {
        // The loop runs over a copy, so a destroy callback that removes an activity from the list
        // cannot disturb the iteration.
        activities.toList().forEach { it.finish() }
    }
}
