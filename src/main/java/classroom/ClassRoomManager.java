package classroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorlarel.xdzx.R;
import com.tencent.tcic.TCICClassActivity;
import com.tencent.tcic.TCICManager;

/**
 * Starts the classroom SDK and opens a class in the classroom screen.
 */
public class ClassRoomManager {
    private static ClassRoomManager instance;

    public static synchronized ClassRoomManager getInstance() {
        if (instance == null) {
            instance = new ClassRoomManager();
        }
        return instance;
    }

    public void init(Context context) {
        TCICManager.getInstance().init(context);
    }

    /**
     * Fills the class config (who, which class, the splash, and the class page with these as its
     * query) and starts the classroom screen.
     */
    public void openClassRoom(Activity activity, int schoolId, String classId, String userId, String token, String scene) {
        String url = Uri.parse(activity.getString(R.string.classroom_page_url)).buildUpon()
                .appendQueryParameter("schoolid", String.valueOf(schoolId))
                .appendQueryParameter("classid", classId)
                .appendQueryParameter("userid", userId)
                .appendQueryParameter("token", token)
                .appendQueryParameter("scene", scene)
                .build().toString();
        TCICManager.getInstance().getConfig()
                .setSchoolId(schoolId)
                .setClassId(Long.parseLong(classId))
                .setUserId(userId)
                .setToken(token)
                .setSplashResId(R.drawable.tcic_splash);
        TCICManager.getInstance().getConfig().getClassConfig().setHtmlUrl(url);
        activity.startActivity(new Intent(activity, TCICClassActivity.class));
    }
}
