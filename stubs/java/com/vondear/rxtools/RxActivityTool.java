package com.vondear.rxtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Replacement for RxTools' RxActivityTool (not served by any registry): starts an activity of the
 * app, with extras, for a result, finishing the caller, or as the only one in a new task.
 */
public class RxActivityTool {

    private static Intent intent(Context context, Class<?> goal, Bundle bundle) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void skipActivity(Context context, Class<?> goal) {
        skipActivity(context, goal, null);
    }

    public static void skipActivity(Context context, Class<?> goal, Bundle bundle) {
        context.startActivity(intent(context, goal, bundle));
    }

    public static void skipActivityAndFinish(Context context, Class<?> goal) {
        skipActivityAndFinish(context, goal, null);
    }

    public static void skipActivityAndFinish(Context context, Class<?> goal, Bundle bundle) {
        context.startActivity(intent(context, goal, bundle));
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Starts goal in a fresh task, so every activity open before it is closed. */
    public static void skipActivityAndFinishAll(Context context, Class<?> goal) {
        Intent intent = intent(context, goal, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void skipActivityForResult(Activity activity, Class<?> goal, int requestCode) {
        skipActivityForResult(activity, goal, null, requestCode);
    }

    public static void skipActivityForResult(Activity activity, Class<?> goal, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, goal, bundle), requestCode);
    }
}
