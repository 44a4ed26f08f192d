/*
 * Receives the outcome of a ScheduleRepository load: the lessons, an error text, or a need to sign
 * in again.
 */
package velbetor.fuckxdf.data;

import java.util.List;

import velbetor.fuckxdf.api.model.ScheduleItem;

public interface ScheduleCallback {

    void onLoaded(List<ScheduleItem> result);

    void onError(String message);

    void onLoginRequired();
}
