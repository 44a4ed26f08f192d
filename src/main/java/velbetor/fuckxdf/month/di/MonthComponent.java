/*
 * Sole entry point that fills a MonthPagerFragment's injected members.
 */
package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.month.MonthPagerFragment;

public interface MonthComponent {
  void inject(MonthPagerFragment f);
}
