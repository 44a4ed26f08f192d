/*
 * Pairs a year with a month value, so the first month of any year is month 0.
 */
package velbetor.fuckxdf;

/**
 * A month of a year; month is the 0-based Calendar month value.
 */
public class YearMonth {
    public final int year;
    public final int month;

    public YearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
