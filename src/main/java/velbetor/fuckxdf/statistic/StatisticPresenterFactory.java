package velbetor.fuckxdf.statistic;

import dagger.internal.Factory;

/**
 * A single-element enum used as a Dagger factory; each get call builds a new StatisticPresenter,
 * so each injection receives its own instance.
 */
public enum StatisticPresenterFactory implements Factory<StatisticPresenter> {
    INSTANCE;

    @Override
    public StatisticPresenter get() {
        return createPresenter();
    }

    public static Factory<StatisticPresenter> provider() {
        return INSTANCE;
    }

    public StatisticPresenter createPresenter() {
        return new StatisticPresenter();
    }
}
