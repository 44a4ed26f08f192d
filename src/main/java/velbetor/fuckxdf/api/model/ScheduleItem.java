/*
 * Holds one lesson as Gson reads it from the schedule answer's data array and as AccountStore
 * caches it.
 */
package velbetor.fuckxdf.api.model;

import java.io.Serializable;

/**
 * One lesson. sectBegin and sectEnd are "yyyy-MM-dd HH:mm:ss".
 */
public class ScheduleItem implements Serializable {
    public String sectBegin;
    public String sectEnd;
    public String classCode;
    public String className;
    public String courseName;
    public String studentNames;
    public String printAddress;
}
