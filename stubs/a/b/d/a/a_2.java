/*
 * Stand-in for this app's copy of AppCompat's drawable loader: hands on to the framework.
 */
package a.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {

    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
