/*
 * Parses a JSON body and writes its "name" and "description" strings into the activity's two text
 * views. As a Runnable, it leaves the choice of thread to whoever runs or posts it.
 */
package app.main.tasks;

import android.widget.TextView;

import com.oem.a_zqjl_3152091_game.R;
import com.palmplay.singlepackage.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.RequiredArgsConstructor;

/**
 * 【显示游戏详情的任务】
 */
@RequiredArgsConstructor
public final class GameDetailsResultTask implements Runnable {

    public final MainActivity activity;
    public final StringBuilder body;

    // 实现接口抽象方法
    @Override
    public final void run() {
        try {
            // getString throws JSONException when the body is not JSON or a key is missing. If
            // only "description" is missing, the name has already been set before the catch
            // ignores the error.
            JSONObject details = new JSONObject(body.toString());
            ((TextView) activity.findViewById(R.id.game_name)).setText(details.getString("name"));
            ((TextView) activity.findViewById(R.id.game_description)).setText(details.getString("description"));
        } catch (JSONException e) {
            // 解析失败时忽略
        }
    }
}
