package velbetor.fuckxdf.month;

public interface MonthView {
    // satisfied by the fragment's inherited string resource lookups
    String getString(int resId);

    /**
     * Used with minute, hour and day counts for the last update text.
     */
    String getString(int resId, Object... formatArgs);

    void refreshGrid();

    void showLastUpdate(String string);

    void showLoading(boolean loading);

    void showMessage(String message);

    void goToLogin();

    void refreshCourses();
}
