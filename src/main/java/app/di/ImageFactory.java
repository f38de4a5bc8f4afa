/*
 * Supplies a DashboardSource by passing a DashboardStreamUseCase to
 * AppBindingsModule.bindGetDashboardObserverUseCase. get() takes a fresh argument from the
 * provider on every call and delegates to the static proxy; this class holds no instance between
 * calls.
 */
package app.di;

import app.content.repository.DashboardStreamUseCase;
import app.dashboard.source.DashboardSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageFactory implements Factory<DashboardSource> {
  private final AppBindingsModule component;

  private final Provider<DashboardStreamUseCase> imageProvider;

  public ImageFactory(AppBindingsModule component,
      Provider<DashboardStreamUseCase> imageProvider) {
    this.component = component;
    this.imageProvider = imageProvider;
  }

  public static ImageFactory create(AppBindingsModule component,
      Provider<DashboardStreamUseCase> imageProvider) {
    return new ImageFactory(component, imageProvider);
  }

  public static DashboardSource proxyProvideImage(AppBindingsModule instance,
      DashboardStreamUseCase getDashboardObserverUseCaseImpl) {
    // checkNotNullFromProvides throws NullPointerException if the bind method returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.bindGetDashboardObserverUseCase(getDashboardObserverUseCaseImpl));
  }

  @Override
  public DashboardSource get() {
    return proxyProvideImage(component, imageProvider.get());
  }
}
