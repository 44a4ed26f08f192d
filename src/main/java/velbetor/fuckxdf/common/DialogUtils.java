/*
 * Shows two cancelable dialogs in the SlideUpDialogTheme style: a fixed about message, and a list
 * of labelled class details taken from a ScheduleItem.
 */
package velbetor.fuckxdf.common;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.api.model.ScheduleItem;

public class DialogUtils {
    public static void showAboutDialog(Context context) {
        ObjectUtils.checkNotNull(context);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.SlideUpDialogTheme);
        dialog.setCancelable(true);
        dialog.setMessage(R.string.about_content);
        dialog.show();
    }

    public static void showClassInfoDialog(Context context, ScheduleItem item) {
        ObjectUtils.checkNotNull(context);
        ObjectUtils.checkNotNull(item);
        List<String> info = new ArrayList<>();
        info.add("班号：" + item.classCode);
        info.add("班名：" + item.className);
        info.add("课程：" + item.courseName);
        // The student line is left out when the names are empty, so the list has four or five
        // rows.
        if (!ObjectUtils.isEmpty( item.studentNames)) {
            info.add("学员：" + item.studentNames);
        }
        info.add("地址：" + item.printAddress);
        // The array is sized to the list, so toArray fills it rather than allocating a new one.
        String[] infoArray = new String[info.size()];
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.SlideUpDialogTheme);
        dialog.setCancelable(true);
        dialog.setItems(info.toArray(infoArray), null);
        dialog.show();
    }
}
