package app.di;

import app.vouchers.StringCommand;
import je.a_2;
import vc.c_2;
import vc.f_2;
import app.offers4.WorkNameProvider;

/**
 * The WorkNameProvider is resolved through its provider only when get() runs, then handed to the
 * module binding.
 */
public final class AcceptRewardVouchersWorkerNameFactory implements c_2<StringCommand> {
  private final AppBindingsModule module;

  private final a_2<WorkNameProvider> workNameProvider;

  public AcceptRewardVouchersWorkerNameFactory(AppBindingsModule module,
      a_2<WorkNameProvider> workNameProvider) {
    this.module = module;
    this.workNameProvider = workNameProvider;
  }

  public static AcceptRewardVouchersWorkerNameFactory create(AppBindingsModule module,
      a_2<WorkNameProvider> workNameProvider) {
    return new AcceptRewardVouchersWorkerNameFactory(module, workNameProvider);
  }

  /**
   * The static form lets callers that already hold both objects skip the provider lookup entirely.
   */
  public static StringCommand provideAcceptRewardVouchersWorkerName(AppBindingsModule module,
      WorkNameProvider workNameProvider) {
    return f_2.e(module.bindAcceptRewardVouchersWorkerName(workNameProvider));
  }

  @Override
  public StringCommand get() {
    return provideAcceptRewardVouchersWorkerName(module, workNameProvider.get());
  }
}
