/*
 * Requests game details for the app id held in string resources with an HTTP GET, reads the whole
 * response body into one string, and posts a GameDetailsResultTask carrying it to the activity's
 * UI thread. The connect and read calls block, and Android rejects network access on the main
 * thread, so this Runnable has to run on a background thread. On any IOException the result is
 * dropped and nothing is posted to the UI.
 */
package app.main.tasks;

import com.oem.a_zqjl_3152091_game.R;
import com.palmplay.singlepackage.activity.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import lombok.RequiredArgsConstructor;

/**
 * 【异步获取游戏详情的任务】
 * <pre>
 *     Describe： 根据 app_id 请求游戏详情，并在主线程处理返回结果
 * </pre>
 */
@RequiredArgsConstructor
public final class FetchGameDetailsTask implements Runnable {

    public final MainActivity activity;

    // 实现接口抽象方法
    @Override
    public final void run() {
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(String.format("https://app.games.example/api/newgamedetail?fr=appdan&appid=%s",
                    activity.getResources().getString(R.string.app_id))).openConnection();
            connection.setRequestMethod("GET");
            // Both the connect and read limits are 3000 ms, so a slow server fails fast into the
            // ignored IOException path.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.connect();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line terminators, so a multi-line body is joined with no separators.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            activity.runOnUiThread(new GameDetailsResultTask(activity, builder));
        } catch (IOException e) {
            // 请求失败时忽略
        } finally {
            // The reader is closed before the connection is disconnected, and each close is
            // guarded so it is skipped when setup failed early.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
    }
}
