/*
 * Wraps MBodyModule.provideObjectMapper as a Dagger Factory; get() and the static method reach the
 * module and reject a null result with a NullPointerException.
 */
package io.mbody360.tracker;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBodyModule_ProvideObjectMapperFactory implements Factory<Gson> {
  private final MBodyModule module;

  public MBodyModule_ProvideObjectMapperFactory(MBodyModule module) {
    this.module = module;
  }

  /**
   * Each call makes a new Gson, because neither this class nor the module method keeps one.
   */
  @Override
  public Gson get() {
    return provideObjectMapper(module);
  }

  public static MBodyModule_ProvideObjectMapperFactory create(MBodyModule module) {
    return new MBodyModule_ProvideObjectMapperFactory(module);
  }

  public static Gson provideObjectMapper(MBodyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper());
  }
}
