package velbetor.fuckxdf.common;

import android.content.Context;
import android.support.v7.app.t;

import java.util.ArrayList;
import java.util.List;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.api.model.ScheduleItem;

public class DialogUtils {
    public static void showAboutDialog(Context context) {
        ObjectUtils.checkNotNull(context);
        t dialog = new t(context, R.style.SlideUpDialogTheme);
        dialog.a(true);
        dialog.b(R.string.about_content);
        dialog.c();
    }

    public static void showClassInfoDialog(Context context, ScheduleItem item) {
        ObjectUtils.checkNotNull(context);
        ObjectUtils.checkNotNull(item);
        List<String> info = new ArrayList<>();
        info.add("班号：" + item.classCode);
        info.add("班名：" + item.className);
        info.add("课程：" + item.courseName);
        if (!ObjectUtils.isEmpty( item.studentNames)) {
            info.add("学员：" + item.studentNames);
        }
        info.add("地址：" + item.printAddress);
        String[] infoArray = new String[info.size()];
        t dialog = new t(context, R.style.SlideUpDialogTheme);
        dialog.a(true);
        dialog.a(info.toArray(infoArray), null);
        dialog.c();
    }
}
