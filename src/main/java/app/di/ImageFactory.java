package app.di;

import app.content.repository.DashboardStreamUseCase;
import app.dashboard.source.DashboardSource;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes DashboardStreamUseCase as the DashboardSource that the dashboard reads from.
 */
public final class ImageFactory implements c_2<DashboardSource> {
  private final AppBindingsModule component;

  private final a_2<DashboardStreamUseCase> imageProvider;

  public ImageFactory(AppBindingsModule component,
      a_2<DashboardStreamUseCase> imageProvider) {
    this.component = component;
    this.imageProvider = imageProvider;
  }

  public static ImageFactory create(AppBindingsModule component,
      a_2<DashboardStreamUseCase> imageProvider) {
    return new ImageFactory(component, imageProvider);
  }

  public static DashboardSource proxyProvideImage(AppBindingsModule instance,
      DashboardStreamUseCase getDashboardObserverUseCaseImpl) {
    return f_2.e(instance.bindGetDashboardObserverUseCase(getDashboardObserverUseCaseImpl));
  }

  /**
   * A fresh DashboardStreamUseCase is requested from imageProvider on every call before it is
   * bound.
   */
  @Override
  public DashboardSource get() {
    return proxyProvideImage(component, imageProvider.get());
  }
}
