/*
 * Records each tick or untick in the class filter dialog into the checked array. It shares that
 * array with ClassFilterListener, which reads it when the dialog is confirmed.
 */
package velbetor.fuckxdf.statistic;

import android.content.DialogInterface;

class ClassChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final StatisticActivity activity;
    final boolean[] checked;

    ClassChoiceListener(StatisticActivity activity, boolean[] checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface d, int which, boolean isChecked) {
        // which is the row position, the same index used for items in showClassFilterDialog.
        checked[which] = isChecked;
    }
}
