/*
 * Shows a gear level on the chart screen by writing the number followed by 档 to the level text and
 * picking the matching level image. Levels 0 to 9 each have their own image. Any other value keeps
 * its number in the text but shows the level 0 image.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.ChartActivity;

/**
 * 在主线程更新档位文字和对应档位图片的 Runnable。
 */
public final class ChartLevelUpdateTask implements Runnable {

    public final ChartActivity activity;
    /**
     * Level to show; it is used without a range check, and the default branch below covers
     * out-of-range values.
     */
    public final int level;

    public ChartLevelUpdateTask(ChartActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void run() {
        ChartActivity owner = activity;
        int levelInt = level;
        // For example, level 3 gives "3档" and the smy_level_3 image, while level 12 gives "12档"
        // with the smy_level_0 image from the default branch.
        String levelStr = levelInt + "档";
        owner.tvLevel.setText(levelStr);

        // 根据档位设置对应的图片
        switch (levelInt) {
            case 0:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_0);
                break;
            case 1:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_1);
                break;
            case 2:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_2);
                break;
            case 3:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_3);
                break;
            case 4:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_4);
                break;
            case 5:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_5);
                break;
            case 6:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_6);
                break;
            case 7:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_7);
                break;
            case 8:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_8);
                break;
            case 9:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_9);
                break;
            default:
                owner.ivLevel.setImageResource(R.mipmap.smy_level_0);
                break;
        }

        // Logs the exact text just shown.
        Log.d("ChartActivity", "档位显示立即更新为: " + levelStr);
    }
}
