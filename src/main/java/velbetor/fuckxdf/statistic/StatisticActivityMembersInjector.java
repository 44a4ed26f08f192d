/*
 * Fills StatisticActivity.presenter from a Dagger provider. Each injectMembers call takes a value
 * from the provider and rejects a null activity with a NullPointerException. create is the static
 * entry point that wraps a provider.
 */
package velbetor.fuckxdf.statistic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticActivityMembersInjector implements MembersInjector<StatisticActivity> {
    private final Provider<StatisticPresenter> presenterProvider;

    public StatisticActivityMembersInjector(Provider<StatisticPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StatisticActivity> create(Provider<StatisticPresenter> presenterProvider) {
        return new StatisticActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StatisticActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }
}
