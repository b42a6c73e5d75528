package com.yf.module_basetool.data.source;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() builds a new SchedulerProvider.
 */
public final class SchedulerProvider_Factory implements Factory<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return new SchedulerProvider();
  }

  public static SchedulerProvider_Factory create() {
    return new SchedulerProvider_Factory();
  }
}
