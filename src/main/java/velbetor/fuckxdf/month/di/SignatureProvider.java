package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.app.UserSession;

public final class SignatureProvider implements a.a.a_2<String> {
  private final MonthModule module;
  private final b.a.a_2<UserSession> userSessionProvider;

  public SignatureProvider(MonthModule module, b.a.a_2<UserSession> userSessionProvider) {
    assert module != null;
    this.module = module;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static a.a.a_2<String> create(MonthModule module, b.a.a_2<UserSession> userSessionProvider) {
    return new SignatureProvider(module, userSessionProvider);
  }

  @Override
  public String a() {
    return a.a.b_2.a(
        module.computeSignature(userSessionProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
