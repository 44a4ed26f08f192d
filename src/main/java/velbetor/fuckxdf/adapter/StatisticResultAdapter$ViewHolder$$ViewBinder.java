/*
 * Wires the time, student-name and address TextViews of a StatisticResultAdapter row holder to
 * tv_time, tv_student_name and tv_address in the source, and nulls them on unbind.
 */
package velbetor.fuckxdf.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import velbetor.fuckxdf.R;

public class StatisticResultAdapter$ViewHolder$$ViewBinder<T extends StatisticResultAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        // A missing id makes findRequiredView fail, naming the quoted field, so item_course_simple
        // must contain all three ids.
        target.timeTextView = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'timeTextView'"), R.id.tv_time, "field 'timeTextView'");
        target.studentsTextView = finder.castView(finder.findRequiredView(source, R.id.tv_student_name, "field 'studentsTextView'"), R.id.tv_student_name, "field 'studentsTextView'");
        target.addressTextView = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'addressTextView'"), R.id.tv_address, "field 'addressTextView'");
    }

    @Override
    public void unbind(T target) {
        target.timeTextView = null;
        target.studentsTextView = null;
        target.addressTextView = null;
    }
}
