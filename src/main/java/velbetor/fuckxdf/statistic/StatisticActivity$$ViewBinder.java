/*
 * Wires a StatisticActivity's seven view fields to its layout and attaches click listeners to the
 * class and course rows. Those listeners call back into onClassNumLayoutClick and
 * onCourseLayoutClick. unbind nulls the same seven fields.
 */
package velbetor.fuckxdf.statistic;

import android.view.View;

import butterknife.ButterKnife;

import velbetor.fuckxdf.R;

public class StatisticActivity$$ViewBinder<T extends StatisticActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The class row is stored and given a listener, so its description names both the field
        // and the method.
        View view = finder.findRequiredView(source, R.id.layout_class_num, "field 'classNumLayout' and method 'onClassNumLayoutClick'");
        target.classNumLayout = view;
        view.setOnClickListener(new ClassNumClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_course, "field 'courseLayout' and method 'onCourseLayoutClick'");
        target.courseLayout = view;
        view.setOnClickListener(new CourseLayoutClickListener(this, target));
        target.classCodesTextView = finder.castView(finder.findRequiredView(source, R.id.tv_class_code, "field 'classCodesTextView'"), R.id.tv_class_code, "field 'classCodesTextView'");
        target.courseNamesTextView = finder.castView(finder.findRequiredView(source, R.id.tv_course_name, "field 'courseNamesTextView'"), R.id.tv_course_name, "field 'courseNamesTextView'");
        target.totalTextView = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'totalTextView'"), R.id.tv_total, "field 'totalTextView'");
        // The cast yields the ExpandableListView that StatisticActivity later reads its adapter
        // from.
        target.courseListView = finder.castView(finder.findRequiredView(source, R.id.lv_courses, "field 'courseListView'"), R.id.lv_courses, "field 'courseListView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.classNumLayout = null;
        target.courseLayout = null;
        target.classCodesTextView = null;
        target.courseNamesTextView = null;
        target.totalTextView = null;
        target.courseListView = null;
    }
}
