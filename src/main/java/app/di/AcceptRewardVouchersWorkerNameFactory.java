/*
 * Supplies a StringCommand by asking AppBindingsModule.bindAcceptRewardVouchersWorkerName for one,
 * using a WorkNameProvider taken from its Provider. get() goes through the static provide method,
 * which callers that already hold a WorkNameProvider can also call directly.
 */
package app.di;

import app.vouchers.StringCommand;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.offers4.WorkNameProvider;

public final class AcceptRewardVouchersWorkerNameFactory implements Factory<StringCommand> {
  private final AppBindingsModule module;

  private final Provider<WorkNameProvider> workNameProvider;

  public AcceptRewardVouchersWorkerNameFactory(AppBindingsModule module,
      Provider<WorkNameProvider> workNameProvider) {
    this.module = module;
    this.workNameProvider = workNameProvider;
  }

  public static AcceptRewardVouchersWorkerNameFactory create(AppBindingsModule module,
      Provider<WorkNameProvider> workNameProvider) {
    return new AcceptRewardVouchersWorkerNameFactory(module, workNameProvider);
  }

  public static StringCommand provideAcceptRewardVouchersWorkerName(AppBindingsModule module,
      WorkNameProvider workNameProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(module.bindAcceptRewardVouchersWorkerName(workNameProvider));
  }

  @Override
  public StringCommand get() {
    return provideAcceptRewardVouchersWorkerName(module, workNameProvider.get());
  }
}
