/*
 * Gives the view a left-to-right gradient between two resource colors, with a corner radius of
 * half the view's height so the ends form a capsule. The radius reads the measured height, so this
 * must run after layout. At height 0 the corners stay square, and integer division makes a height
 * of 45 give a radius of 22.
 */
package app.main.tasks;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.oem.a_zqjl_3152091_game.R;
import com.palmplay.singlepackage.activity.MainActivity;

import lombok.RequiredArgsConstructor;

/**
 * 【渐变背景任务】
 */
@RequiredArgsConstructor
public final class GradientBackgroundTask implements Runnable {

    public final MainActivity activity;
    public final View view;

    // 实现接口抽象方法
    @Override
    public final void run() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{activity.getResources().getColor(R.color.start_color),
                        activity.getResources().getColor(R.color.end_color)});
        // 圆角为高度的一半，形成胶囊形状
        drawable.setCornerRadius(view.getHeight() / 2);
        view.setBackground(drawable);
    }
}
