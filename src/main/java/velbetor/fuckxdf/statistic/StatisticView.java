package velbetor.fuckxdf.statistic;

import java.util.List;

import velbetor.fuckxdf.api.model.ScheduleItem;

/**
 * Lets the presenter push the filtered record list and the joined filter names to the screen.
 */
public interface StatisticView {

    void showCourses(List<ScheduleItem> records);

    void showCourseNames(String courseNames);

    void showClassCodes(String classCodes);

}
