/*
 * Builds SettingsNavigatorImpl from six inputs: an AuthFlow, the HomeActivity, three string tasks
 * and a CompositeAnalyticsTracker. Each input is held as a Provider. get() reads all six in field
 * order on every call and passes them to createInstance, which constructs a new navigator. No
 * value is stored between calls.
 */
package app.features.factory;

import uk.co.renmerex.internationalapp.features.home.HomeActivity;

import app.tasks.StringTask;
import app.tasks.StringProviderTask;
import app.tasks.StringReaderTask;

import auth.AuthFlow;

import analytics.CompositeAnalyticsTracker;

import settings.SettingsNavigatorImpl;

public final class HomeViewModelFactory implements dagger.internal.Factory<SettingsNavigatorImpl> {
  private final javax.inject.Provider<AuthFlow> azureB2C;

  private final javax.inject.Provider<HomeActivity> homeActivity;

  /**
   * The three task Providers go to the navigator third, fourth and fifth, in the order of these
   * fields: StringReaderTask, StringTask, then StringProviderTask.
   */
  private final javax.inject.Provider<StringReaderTask> getTermsAndConditionsUseCase;

  private final javax.inject.Provider<StringTask> getContactUsUseCase;

  private final javax.inject.Provider<StringProviderTask> getPrivacyPolicyUseCase;

  /**
   * Last constructor argument, read after the other five in get().
   */
  private final javax.inject.Provider<CompositeAnalyticsTracker> compositeAnalyticsTracker;

  public HomeViewModelFactory(
      final javax.inject.Provider<AuthFlow> azureB2C,
      final javax.inject.Provider<HomeActivity> homeActivity,
      final javax.inject.Provider<StringReaderTask> getTermsAndConditionsUseCase,
      final javax.inject.Provider<StringTask> getContactUsUseCase,
      final javax.inject.Provider<StringProviderTask> getPrivacyPolicyUseCase,
      final javax.inject.Provider<CompositeAnalyticsTracker> compositeAnalyticsTracker) {
    this.azureB2C = azureB2C;
    this.homeActivity = homeActivity;
    this.getTermsAndConditionsUseCase = getTermsAndConditionsUseCase;
    this.getContactUsUseCase = getContactUsUseCase;
    this.getPrivacyPolicyUseCase = getPrivacyPolicyUseCase;
    this.compositeAnalyticsTracker = compositeAnalyticsTracker;
  }

  public static HomeViewModelFactory create(
      final javax.inject.Provider<AuthFlow> azureB2C,
      final javax.inject.Provider<HomeActivity> homeActivity,
      final javax.inject.Provider<StringReaderTask> getTermsAndConditionsUseCase,
      final javax.inject.Provider<StringTask> getContactUsUseCase,
      final javax.inject.Provider<StringProviderTask> getPrivacyPolicyUseCase,
      final javax.inject.Provider<CompositeAnalyticsTracker> compositeAnalyticsTracker) {
    return new HomeViewModelFactory(
        azureB2C,
        homeActivity,
        getTermsAndConditionsUseCase,
        getContactUsUseCase,
        getPrivacyPolicyUseCase,
        compositeAnalyticsTracker);
  }

  /**
   * Direct path for callers that already hold all six objects; get() also ends here, so a change
   * to the navigator's constructor is made in this one place.
   */
  public static SettingsNavigatorImpl createInstance(
      final AuthFlow azureB2C,
      final HomeActivity homeActivity,
      final StringReaderTask getTermsAndConditionsUseCase,
      final StringTask getContactUsUseCase,
      final StringProviderTask getPrivacyPolicyUseCase,
      final CompositeAnalyticsTracker compositeAnalyticsTracker) {
    return new SettingsNavigatorImpl(
        azureB2C,
        homeActivity,
        getTermsAndConditionsUseCase,
        getContactUsUseCase,
        getPrivacyPolicyUseCase,
        compositeAnalyticsTracker);
  }

  /**
   * Each call reads every Provider anew and returns a new navigator.
   */
  @Override
  public SettingsNavigatorImpl get() {
    return createInstance(
        azureB2C.get(),
        homeActivity.get(),
        getTermsAndConditionsUseCase.get(),
        getContactUsUseCase.get(),
        getPrivacyPolicyUseCase.get(),
        compositeAnalyticsTracker.get());
  }
}
