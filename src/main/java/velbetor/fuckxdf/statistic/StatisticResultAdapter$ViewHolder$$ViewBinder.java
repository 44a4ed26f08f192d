/*
 * Binds the four text fields of a StatisticResultAdapter.ViewHolder to views found under a root
 * view, and unbind releases them. Each bind step first looks up the id as a required view, then
 * casts that view into the matching holder field.
 */
package velbetor.fuckxdf.statistic;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velbetor.fuckxdf.R;

public class StatisticResultAdapter$ViewHolder$$ViewBinder<T extends StatisticResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is the description passed to the Finder, so a lookup or cast
        // failure can name the holder field involved. Each id is passed again to castView for the
        // same reason.
        view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'timeTextView'");
        target.timeTextView = finder.castView(view, R.id.tv_summary_content, "field 'timeTextView'");
        view = finder.findRequiredView(source, R.id.et_class_nickname, "field 'studentTextView'");
        target.studentTextView = finder.castView(view, R.id.et_class_nickname, "field 'studentTextView'");
        view = finder.findRequiredView(source, R.id.tv_class_name, "field 'classCodeTextView'");
        target.classCodeTextView = finder.castView(view, R.id.tv_class_name, "field 'classCodeTextView'");
        view = finder.findRequiredView(source, R.id.tv_class_nickname_tips, "field 'addressTextView'");
        target.addressTextView = finder.castView(view, R.id.tv_class_nickname_tips, "field 'addressTextView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all four fields drops the holder's references to the bound views.
        target.timeTextView = null;
        target.studentTextView = null;
        target.classCodeTextView = null;
        target.addressTextView = null;
    }
}
