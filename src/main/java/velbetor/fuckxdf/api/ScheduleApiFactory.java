/*
 * Supplies ScheduleApi to the injection graph by asking ApiServices to build it. Every get builds
 * a new service, which reads the base address at that moment.
 */
package velbetor.fuckxdf.api;

public final class ScheduleApiFactory implements dagger.internal.Factory<ScheduleApi> {
    private final ApiServices module;

    public ScheduleApiFactory(ApiServices module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<ScheduleApi> create(ApiServices module) {
        return new ScheduleApiFactory(module);
    }

    @Override
    public ScheduleApi get() {
        return module.create(ScheduleApi.class);
    }
}
