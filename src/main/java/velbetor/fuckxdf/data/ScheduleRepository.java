/*
 * Separates the month screen from where its lessons come from. Cached reads answer at once, while
 * load goes to the server and answers through a ScheduleCallback.
 */
package velbetor.fuckxdf.data;

import java.util.List;

import velbetor.fuckxdf.api.model.ScheduleItem;

/**
 * The lessons of one month of the signed-in user.
 */
public interface ScheduleRepository {

    /**
     * The cached lessons, or null when the month was never loaded.
     */
    List<ScheduleItem> getSchedules();

    /**
     * When the cached lessons were loaded, in milliseconds; 0 when never.
     */
    long getLastUpdated();

    /**
     * Loads from the server; with reloginOnExpired, an expired session signs in again and loads
     * once more. The callback is called on the main thread.
     */
    void load(boolean reloginOnExpired, ScheduleCallback callback);

    /**
     * Stops the load or re-login in flight, if there is one.
     */
    void cancel();
}
